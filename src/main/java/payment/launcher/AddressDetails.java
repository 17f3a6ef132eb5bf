/*
 * Holds the parts of one address for the payment screen. Only the name has a setter, so on an
 * instance built by the constructor alone every other getter returns null.
 */
package payment.launcher;

/**
 * An address for the payment screen's billing or shipping details; fields not set stay null.
 */
public class AddressDetails {

    private String city;
    private String countryCode;
    private String email;
    private String name;
    private String phone;
    private String state;
    private String addressLine;
    private String zip;

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getZip() {
        return zip;
    }
}
