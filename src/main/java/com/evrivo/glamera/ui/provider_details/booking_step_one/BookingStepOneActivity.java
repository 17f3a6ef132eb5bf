/*
 * Runs the first booking step, where the user picks a day, an employee and a time slot that are
 * written into the CreateBooking read from the intent, and then continues to step two.
 * onBeforeSetup reads the booking, prepares the employee and slot lists and requests the
 * provider's data, while onAfterSetup subscribes to the view model's results. When provider data
 * arrives, off days become weekday names, a strip of 15 days (30 for package bookings) is built,
 * and either the first day or the edited booking's own day and employee is selected. Picking a day
 * through selectDay or another employee clears the chosen time and requests fresh slots. Each slot
 * response shows exactly one of the slot grid, the empty state or the error frame.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_one;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import app.databinding.BookingStepOneBinding;
import app.widget.EmployeeAdapter;
import app.analytics.FacebookLogger;
import app.analytics2.AnalyticsEvents;
import tracking.UserFlowTracker;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.SocketContent;
import com.evrivo.glamera.data.enums.UserFlowActionTypes;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.BookingTimeSlot;
import com.evrivo.glamera.data.model.api.Employee;
import com.evrivo.glamera.data.model.other.BookingDay;
import com.evrivo.glamera.data.model.other.BookingStepOneData;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.data.remote.response.BookingTimeSlotsResponse;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoActivity;
import com.evrivo.glamera.utils.CenterZoomLayoutManager;
import com.evrivo.glamera.utils.DateTimeUtils;
import com.evrivo.glamera.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.parceler.Parcels;

import analytics.Analytics;

public class BookingStepOneActivity
        extends BaseActivity<BookingStepOneBinding, BookingStepOneViewModel>
        implements BookingDayAdapter.DayClickListener, BookingTimeSlotAdapter.OnTimeSlotSelectedListener, EmployeeAdapter.OnEmployeeClickListener {


    /**
     * Set by BookingStepOneActivityMembersInjector; used to read the logged-in user's ids for
     * analytics.
     */
    AppPreferences preferences;

    /**
     * Also set by the injector; passed to UserFlowTracker when the schedule time is tracked.
     */
    Analytics analytics;

    private BookingDayAdapter dayAdapter;
    private BookingTimeSlotAdapter timeSlotAdapter;
    /**
     * True when any sub tag of the booking is a package; buildDays reads it, so it must be set
     * before provider data arrives, which readBookingFromIntent does during onBeforeSetup.
     */
    private boolean packageBooking = false;
    private EmployeeAdapter employeeAdapter;

    /**
     * Handed to the day adapter; buildDays clears and refills it on every successful data
     * response.
     */
    private List<BookingDay> days = new ArrayList<>();
    /**
     * Localized weekday names that isOffDay compares against each day's full name.
     */
    private List<String>     offDayNames = new ArrayList<>();

    /**
     * Indexed by position in selectEmployee and onEmployeeClick.
     */
    private List<Employee>        employees = new ArrayList<>();
    private List<BookingTimeSlot> timeSlots = new ArrayList<>();

    /**
     * Lets an edited booking's time be restored from the first slot response only, not after later
     * day or employee changes.
     */
    private boolean timeSlotRestored = false;

    /**
     * Stays null when the intent carries no "createBooking" bundle.
     */
    private CreateBooking booking;

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarTransparent.toolbar);
        setTitle("");

        getBinding().toolbarTransparent.backButton.setOnClickListener(this::onBackClicked);
        getBinding().toolbarTransparent.titleText.setText(getResources().getString(R.string.select_time));
        getBinding().toolbarTransparent.stepText.setText(getResources().getString(R.string.step_one));
    }

    private void readBookingFromIntent() {
        // The extra is a Bundle holding a Parceler parcel under the same key, the shape start()
        // writes.
        Bundle bundle = getIntent().getBundleExtra("createBooking");
        if (bundle != null) {
            booking = (CreateBooking) Parcels.unwrap(bundle.getParcelable("createBooking"));
            // Checked right after unwrapping because buildDays needs packageBooking to pick the
            // number of days.
            checkPackageSubTags();
        }
    }

    private void setupDayList() {
        dayAdapter = new BookingDayAdapter(days);
        // Paired with the adapter's getItemId, which returns each day's index.
        dayAdapter.setHasStableIds(true);

        CenterZoomLayoutManager manager = new CenterZoomLayoutManager(this,
                RecyclerView.HORIZONTAL, false);
        getBinding().packagesRecycler.setLayoutManager(manager);
        getBinding().packagesRecycler.setAdapter(dayAdapter);
        // Posted so the recycler has been laid out and has a first child before centerSelectedDay
        // measures it.
        getBinding().packagesRecycler.post(this::centerSelectedDay);
    }

    // Offsets the list so the first day sits in the middle, then attaches snapping.
    private void centerSelectedDay() {
        // Needs at least one laid-out child; for example, a 1080 px wide list with 200 px cards
        // gives (1080 - 200) / 2 = 440, and scrolling by -440 puts the first card in the middle.
        int offset = (getBinding().packagesRecycler.getWidth()
                - getBinding().packagesRecycler.getChildAt(0).getWidth()) / 2;
        getBinding().packagesRecycler.scrollBy(-offset, 0);
        new androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(getBinding().packagesRecycler);
        getBinding().packagesRecycler.smoothScrollToPosition(0);
    }

    private void setupTimeSlotList() {
        // Time slots are laid out in a two-column grid.
        ViewUtils.setupGridLayout(getBinding().packagesList, 2, false);
        timeSlotAdapter = new BookingTimeSlotAdapter(timeSlots);
        timeSlotAdapter.setHasStableIds(true);
        getBinding().packagesList.setAdapter(timeSlotAdapter);
    }

    private void buildDays() {

        // Counts today as day 0, so 15 days run from today to 14 days ahead.
        int numberOfDays = packageBooking ? 30 : 15;

        days.clear();

        SimpleDateFormat shortDayFormat = new SimpleDateFormat("EEE", DateTimeUtils.getLocale());
        SimpleDateFormat fullDayFormat = new SimpleDateFormat("EEEE", DateTimeUtils.getLocale());
        SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", DateTimeUtils.getLocale());
        // The stored date uses a fixed English locale so it always reads like 2024-03-07 with
        // ASCII digits, while the displayed names and numbers follow the app locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        for (int i = 0; i < numberOfDays; i++) {
            // A fresh calendar at the current moment for each day, moved forward by i days, so no
            // earlier iteration's change carries over.
            Calendar day = new GregorianCalendar();
            day.add(Calendar.DATE, i);

            String monthName = day.getDisplayName(Calendar.MONTH, Calendar.LONG,
                    DateTimeUtils.getLocale());

            String fullDate = dateFormat.format(day.getTime());
            String shortDay = shortDayFormat.format(day.getTime());
            // isOffDay matches this name against string resources, so both must come out in the
            // same language.
            String fullDay = fullDayFormat.format(day.getTime());
            String dayOfMonth = dayOfMonthFormat.format(day.getTime());

            days.add(new BookingDay(i, monthName, fullDate, shortDay, fullDay, dayOfMonth));
        }
    }

    private void setupEmployeeList() {
        ViewUtils.setupLinearLayout(getBinding().servicesRecycler, false);
        employeeAdapter = new EmployeeAdapter(employees);
        employeeAdapter.setHasStableIds(true);
        getBinding().servicesRecycler.setAdapter(employeeAdapter);
    }

    private void updateEmployees(List<Employee> employeeList) {
        employeeAdapter.replaceItems(employeeList);
    }

    private void checkPackageSubTags() {
        // Stops at the first package tag; a booking with no sub tags stays a regular 15-day
        // booking.
        for (ProviderSubTag tag : booking.getSubTags()) {
            if (tag.isPackage()) {
                packageBooking = true;
                break;
            }
        }
    }

    // handle data

    private void handleBookingData(DataSource<BookingStepOneData> dataSource) {
        // Success alone is not enough; a null payload is handled like a failure.
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null) {
            buildOffDayNames(dataSource.data.getOffDays());

            // Days must be built before the adapter is made, and the listener is attached here
            // because onStart may run before the adapter exists.
            buildDays();
            setupDayList();
            refreshDayListener();

            updateEmployees(dataSource.data.getEmployees());

            // Edit types 1 and 2 select the booking's existing day and employee after the lists
            // are laid out; every other type starts from today.
            if (booking.getEditBookingType() == 1 || booking.getEditBookingType() == 2) {
                scheduleDayScroll();
                scheduleEmployeeScroll();
            }else{
                selectFirstDay();
            }

            // The error code is 1 while loading, 2 on success, 4 when there is no internet and 3
            // for any other failure.
            createViewModel().setErrorCode(2);
        } else {
            handleDataSource(dataSource);
            createViewModel().setErrorCode(dataSource.status == DataSource.Status.NO_INTERNET
                    ? 4 : 3);
        }
    }

    private void refreshDayListener() {
        if (dayAdapter != null)
            dayAdapter.setDayClickListener(this);
    }

    /**
     * notifyDataSetChanged redraws every row so both the old and the new selection change style.
     */
    private void selectDay(BookingDay day, int index) {
        dayAdapter.setSelectedIndex(index);
        dayAdapter.notifyDataSetChanged();
        getBinding().packagesRecycler.smoothScrollToPosition(index);
        getBinding().totalText.setText(day.getMonth());

        booking.setBookingDate(day.getDate());
        // Both time formats are cleared because slots differ per day, and onContinueClicked blocks
        // until a new slot is picked.
        booking.setBookingTime24Format(null);
        booking.setBookingTime12Format("");

        // An off day shows the empty state and sends no slot request.
        boolean offDay = isOffDay(day.getFullDay());
        if (offDay) {
            showEmptyState();
        } else {
            hideBookingViews();
            loadTimeSlots(day.getDate(), booking.getEmployeeID());
        }
    }

    /**
     * Leaves the adapter's selected index at its default 0 and does not clear the stored time.
     */
    private void selectFirstDay() {
        getBinding().packagesRecycler.smoothScrollToPosition(0);
        getBinding().totalText.setText(days.get(0).getMonth());
        booking.setBookingDate(days.get(0).getDate());

        boolean offDay = isOffDay(days.get(0).getFullDay());
        if (offDay) {
            showEmptyState();
        } else {
            hideBookingViews();
            loadTimeSlots(days.get(0).getDate(), booking.getEmployeeID());
        }
    }

    private boolean isOffDay(String day) {
        boolean offDay = false;
        for (String offName : offDayNames) {
            // Comparison ignores case and surrounding spaces, so " Friday" matches "friday";
            // lowercasing uses the default locale.
            if (offName.toLowerCase().trim().equals(day.toLowerCase().trim())) {
                offDay = true;
                break;
            }
        }
        return offDay;
    }

    /**
     * Maps 0 to Sunday through 6 to Saturday and skips any other value; for example, offDays [5,
     * 6] yields the Friday and Saturday names.
     */
    private void buildOffDayNames(List<Integer> offDays) {
        offDayNames.clear();

        List<String> names = new ArrayList<>();
        for (int dayOff : offDays) {
            if (dayOff == 0) {
                names.add(getResources().getString(R.string.sunday));
            } else if (dayOff == 1) {
                names.add(getResources().getString(R.string.monday));
            } else if (dayOff == 2) {
                names.add(getResources().getString(R.string.tuesday));
            } else if (dayOff == 3) {
                names.add(getResources().getString(R.string.wednesday));
            } else if (dayOff == 4) {
                names.add(getResources().getString(R.string.thursday));
            } else if (dayOff == 5) {
                names.add(getResources().getString(R.string.friday));
            } else if (dayOff == 6) {
                names.add(getResources().getString(R.string.saturday));
            }
        }
        offDayNames.addAll(names);
    }

    private void scheduleDayScroll() {
        getBinding().packagesRecycler.post(this::scrollToSelectedDay);
    }

    private void scrollToSelectedDay() {
        // Falls back to the first day when the booking's date is not in the strip.
        int index = 0;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(booking.getBookingDate())) {
                index = i;
                break;
            }
        }
        // selectDay clears the stored time, so it is kept here for restoreSelectedTime.
        String time24 = booking.getBookingTime24Format();
        String time12 = booking.getBookingTime12Format();
        selectDay(days.get(index), index);
        // Puts back the times selectDay cleared, so restoreSelectedTime can look up the edited
        // booking's slot.
        booking.setBookingTime24Format(time24);
        booking.setBookingTime12Format(time12);
    }

    private void scheduleEmployeeScroll() {
        // Posted so the employee list has laid out its items before one is selected.
        getBinding().servicesRecycler.post(this::selectEmployee);
    }

    private void selectEmployee() {
        // When no employee matches, the first row is highlighted but the booking's employee ID
        // stays as it was.
        int index = 0;
        for (int i = 0; i < employees.size(); i++) {
            if (employees.get(i).getId() == booking.getEmployeeID()) {
                index = i;
                break;
            }
        }
        employeeAdapter.selectEmployee(index);
    }

    private void handleTimeSlots(DataSource<BookingTimeSlotsResponse> dataSource) {
        // Cleared on every response, failures included; a successful but empty slot list goes to
        // the error state.
        timeSlots.clear();
        if (dataSource.status == DataSource.Status.SUCCESS && dataSource.data != null &&
                !dataSource.data.getHourSlots().isEmpty()) {

            setTimeSlots(dataSource.data.getHourSlots());
            showTimeSlots();

            if (booking.getEditBookingType() == 1 || booking.getEditBookingType() == 2) {
                if (!timeSlotRestored) {
                    restoreSelectedTime();
                }
            }
        } else {
            if (dataSource.status == DataSource.Status.NO_INTERNET)
                showNoInternet();
            else
                showErrorState();
        }
    }

    /**
     * Matches slots by their 24-hour time; when none matches, the booking keeps the restored
     * times, and the flag is set either way, so restoring is tried once.
     */
    private void restoreSelectedTime() {
        int index = -1;
        for (int i = 0; i < timeSlots.size(); i++) {
            if (timeSlots.get(i).getTime().equals(booking.getBookingTime24Format())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            getBinding().packagesList.smoothScrollToPosition(index);
            timeSlotAdapter.selectTimeSlot(index);
            booking.setBookingTime24Format(timeSlots.get(index).getTime());
            booking.setBookingTime12Format(timeSlots.get(index).getHour());
        }
        timeSlotRestored = true;
    }

    private void showTimeSlots() {
        // The slot grid, the error frame and the empty-state container are toggled so only one
        // shows.
        getBinding().packagesList.setVisibility(View.VISIBLE);
        getBinding().detailsFrame.setVisibility(View.GONE);
        getBinding().servicesContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTimeSlotSelected(BookingTimeSlot item, int index) {
        timeSlotAdapter.selectTimeSlot(index);
        // Both formats are stored together; onContinueClicked checks only the 24-hour one.
        booking.setBookingTime24Format(item.getTime());
        booking.setBookingTime12Format(item.getHour());
    }

    @Override
    public void onEmployeeClick(Employee item, int index) {

        // Tapping the employee already selected does nothing, so slots are not reloaded.
        if (item.isSelected()) return;

        employeeAdapter.selectEmployee(index);

        // Reads from this activity's employee list by the clicked index.
        booking.setEmployeeID(employees.get(index).getId());
        booking.setEmployeeName(employees.get(index).getName());
        booking.setBookingTime24Format(null);
        booking.setBookingTime12Format("");

        // Reloads slots for the current booking date and the new employee.
        loadTimeSlots(booking.getBookingDate(), employees.get(index).getId());
    }

    private void setTimeSlots(List<BookingTimeSlot> data) {
        timeSlotAdapter.replaceItems(data);
    }

    private void showErrorState() {
        getBinding().detailsFrame.setVisibility(View.VISIBLE);
        getBinding().packagesList.setVisibility(View.GONE);
        getBinding().servicesContainer.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        getBinding().servicesContainer.setVisibility(View.VISIBLE);
        getBinding().packagesList.setVisibility(View.GONE);
        getBinding().detailsFrame.setVisibility(View.GONE);
    }

    private void hideBookingViews() {
        getBinding().detailsFrame.setVisibility(View.GONE);
        // All three are hidden while a slot request is pending.
        getBinding().packagesList.setVisibility(View.GONE);
        getBinding().servicesContainer.setVisibility(View.GONE);
    }

    private void loadBookingData() {
        createViewModel().setErrorCode(1);
        // Requires the booking, since the provider ID comes from it.
        createViewModel().loadBookingData(booking.getProviderID());
    }

    private void loadTimeSlots(String date, int employeeID) {
        createViewModel().loadTimeSlots(booking.getProviderID(), date, employeeID);
    }

    @Override
    protected void initObservers() {
        super.initObservers();

        // The same view model is bound to the main layout and to the included contentGeneral
        // layout.
        getBinding().setViewModel(createViewModel());
        getBinding().setLifecycleOwner(this);

        getBinding().contentGeneral.setViewModel(createViewModel());
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        // The booking must be read before loadBookingData, which reads its provider ID.
        readBookingFromIntent();
        setupEmployeeList();
        setupTimeSlotList();
        loadBookingData();
        initAnalytics();
    }

    @Override
    protected void onAfterSetup() {

        // Observing after the request has started loses nothing, because LiveData hands an
        // observer its latest value once it becomes active.
        createViewModel().getBookingData().observe(this, this::handleBookingData);
        createViewModel().getTimeSlots().observe(this, this::handleTimeSlots);
        createViewModel().getContinueEvent().observe(this, this::onContinueClicked);
    }

    @Override
    protected void onStart() {
        // Listeners are attached on every start and removed on every stop, so clicks only reach
        // the activity while it is visible.
        refreshDayListener();
        if (timeSlotAdapter != null)
            timeSlotAdapter.setOnTimeSlotSelectedListener(this);

        if (employeeAdapter != null)
            employeeAdapter.setOnItemClickListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        detachDayListener();
        if (timeSlotAdapter != null)
            timeSlotAdapter.clearListener();

        if (employeeAdapter != null)
            employeeAdapter.clearOnItemClickListener();
        super.onStop();
    }

    private void detachDayListener() {
        if (dayAdapter != null)
            dayAdapter.clearDayClickListener();
    }

    private void onContinueClicked(Void v) {

        // Continuing needs a non-empty 24-hour time; otherwise an error message is shown and
        // nothing else happens.
        if (booking.getBookingTime24Format() == null || booking.getBookingTime24Format().isEmpty()) {
            showErrorMessage(getResources().getString(R.string.select_booking_time));
            return;
        }

        trackScheduleTime();

        BookingStepTwoActivity.launch(this, booking);

        // Only edit type 1 closes this screen after opening step two; other types keep it on the
        // back stack.
        if (booking.getEditBookingType() == 1)
            finish();
    }

    //<editor-fold desc="Analytics">
    private void initAnalytics() {
        // The logged-in user's client id is logged to both analytics services.
        FacebookLogger.logSchedule(this, String.valueOf(preferences.getLoggedInUser().getClientId()));
        AnalyticsEvents.logSchedule(this, String.valueOf(preferences.getLoggedInUser().getClientId()));
    }

    private void trackScheduleTime() {
        JSONObject data = new JSONObject();

        // A JSON error is only printed, and tracking still runs with whatever fields were put.
        try {
            data.put(SocketContent.BOOKING_DATE, booking.getBookingDate());
            data.put(SocketContent.BOOKING_TIME, booking.getBookingTime24Format());
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserFlowTracker.track(preferences.getLoggedInUser().getUserId(),
                analytics, UserFlowActionTypes.SCHEDULE_TIME, data);
    }
    //</editor-fold>

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Wraps the booking with Parceler inside a Bundle under the key "createBooking", which
     * readBookingFromIntent expects.
     */
    public static void start(final Activity activity, final CreateBooking booking) {
        final Intent intent = new Intent(activity, BookingStepOneActivity.class);
        final Bundle  bundle = new Bundle();
        bundle.putParcelable("createBooking", Parcels.wrap(booking));
        intent.putExtra("createBooking", bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_step_one;
    }

    @Override
    public BookingStepOneViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call, so the
        // repeated createViewModel calls share one state.
        return new ViewModelProvider(this, viewModelFactory).get(BookingStepOneViewModel.class);
    }

    @Override
    public void onDayClicked(BookingDay item, int index) {
        int selectedIndex = dayAdapter.getSelectedIndex();
        // Tapping the day already selected is ignored, so no slot request is repeated.
        if (selectedIndex == index) return;
        selectDay(item, index);
    }

}
