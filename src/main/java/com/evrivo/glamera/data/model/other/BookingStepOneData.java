/*
 * Mutable holder that pairs a provider's employee list with its off-day numbers. Both lists stay
 * null until their setters run. The setters store the list reference they are given without
 * copying it, so later changes to that list show through.
 */
package com.evrivo.glamera.data.model.other;

import com.evrivo.glamera.data.model.api.Employee;
import java.util.List;

/**
 * Employees and weekly off days of a provider, loaded together for the first booking step.
 */
public class BookingStepOneData {
    private List<Employee> employees;
    private List<Integer> offDays;

    public List<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }

    public List<Integer> getOffDays() {
        return offDays;
    }

    public void setOffDays(List<Integer> offDays) {
        this.offDays = offDays;
    }
}
