/*
 * An AwtCalendar that shows budget forecast appointments between
 * BudgetDataController.forecastStart and budgetEnd. The constructor sets styles, attaches
 * BudgetCheckListener to the tree and the tuple-type checks, fills the schedule by visiting the
 * subsystem tree with an AppointmentVisitor, and finally calls updateVisibles. updateVisibles sets
 * each appointment's visibility from the checked tuple types and checked subsystems. When
 * monthlyView is false it also hands items that only partly overlap the current day to
 * dayViewPanel. registerTuple fills the caller-supplied registered map, one register per tuple
 * nick. resetForecast rebuilds the schedule from another subsystem tree.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.calendar;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetSystemTupleRegister;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.OPMDateTime;
import cl.cgs.opm.budget.ide.dialog.forecast.data.SubsystemComparator;
import cl.cgs.opm.budget.ide.dialog.forecast.listeners.BudgetCheckListener;
import cl.cgs.opm.budget.ide.dialog.forecast.listeners.TupleTypesChecks;
import cl.cgs.opm.budget.ide.dialog.forecast.style.CellStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.PointedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.SelectedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.TimeTableStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.tree.CalendarTree;
import cl.cgs.opm.budget.ide.dialog.forecast.view.BudgetDayViewPanel;
import cl.cgs.opm.budget.ide.dialog.forecast.visitor.AppointmentVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import com.mindfusion.common.DateTime;
import com.mindfusion.drawing.Colors;
import com.mindfusion.scheduling.ItemSettings;
import com.mindfusion.scheduling.awt.AwtCalendar;
import com.mindfusion.scheduling.model.Item;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Forecast calendar for budget plugin.
 *
 */
public class ForecastCalendar extends AwtCalendar {

    private final TupleTypesChecks checks;
    private final CalendarTree tree;
    private final HashMap<String, BudgetSystemTupleRegister> registered;
    private final BudgetDayViewPanel dayViewPanel;

    public ForecastCalendar(Subsystem root, CalendarTree tree, TupleTypesChecks checks, HashMap<String, BudgetSystemTupleRegister> registered, BudgetDayViewPanel dayViewPanel) {
        super();
        this.registered = registered;
        this.setCurrentView(1);
        ItemSettings settings = getItemSettings();
        settings.setCapIncompleteSegments(false);
        settings.setShadowStyle(0);
        settings.setShowClocks(1);
        settings.setUseExtendedStyles(true);

        getSelection().setStyle(1);
        getSelection().setEnabled(true);
        settings.setUseExtendedStyles(true);

        settings.setPointedItemStyle(new PointedStyle());
        getSelection().setSelectedElementsStyle(new SelectedStyle());

        setLocale(new Locale("es", "ES"));

        // The visible range runs from forecast start to budget end, converted from java.util.Date
        // values.
        setDate(OPMDateTime.dateToDateTime(BudgetDataController.forecastStart));
        setEndDate(OPMDateTime.dateToDateTime(BudgetDataController.budgetEnd));

        //style day view
        getMonthSettings().getDaySettings().setStyle(new CellStyle());
        getMonthSettings().getDaySettings().setShowToday(true);
        getMonthSettings().getDaySettings().setTodayColor(Colors.Red);
        getMonthSettings().getDaySettings().setTodayFillColor(Colors.Red);

        getMonthSettings().setStyle(new CellStyle());
        getTimetableSettings().setTimelineStyle(new TimeTableStyle());
        this.checks = checks;
        this.tree = tree;

        // Each listener is a separate instance, and both refer back to this calendar.
        this.tree.addMouseListener(new BudgetCheckListener(this));
        this.checks.setMouseAdapter(new BudgetCheckListener(this));
        // In-place creation and editing are disabled, so items enter the schedule only through the
        // visitor.
        this.setAllowInplaceCreate(false);
        this.setAllowInplaceEdit(false);
        setItemMoveCursor(getItemDragCursor());

        getMonthSettings().setShowPaddingDays(false);

        enableInputMethods(false);

        // The whole tree is traversed first, and only afterwards is addAcepted called on the
        // visitor.
        AppointmentVisitor acceptor = new AppointmentVisitor(this);
        root.preOrden(acceptor);
        acceptor.addAcepted();
        // Must be assigned before updateVisibles, which calls removeAllItems and addItem on it;
        // otherwise the final field would still be null there.
        this.dayViewPanel = dayViewPanel;
        updateVisibles(true);
    }

    public final void updateVisibles(boolean monthlyView) {
        // beginInit and endInit bracket the batch of visibility changes.
        this.beginInit();
        dayViewPanel.removeAllItems();
        List<Subsystem> selectedSS = (List<Subsystem>) tree.getSelectedNodesChecked();
        // contains stops early based on ordering, so the list is sorted first. Its result is
        // correct only if SubsystemComparator orders subsystems by nickname, case-insensitively
        // and ascending.
        Collections.sort(selectedSS, new SubsystemComparator());
        DateTime date = this.getDate();
        for (Item i : getSchedule().getAllItems()) {
            BudgetAppointment item = (BudgetAppointment) i;
            // In monthly view, timeTableShow is short-circuited and never runs, so the day panel
            // stays empty. Otherwise an item appears on the timetable only if it lies strictly
            // inside the day.
            item.setVisible((monthlyView || timeTableShow(date, item, selectedSS)) && checks.isVisible(item) && equipmentVisible(item, selectedSS));
        }
        this.endInit();
    }

    /*
     * Adds the item to the day view panel when it only partly falls within the day;
     * returns true if it lies entirely within the day.
     */
    private boolean timeTableShow(DateTime date, BudgetAppointment item, List<Subsystem> subsystems) {
        // Both comparisons are strict. For a day starting at 00:00, an item from 00:00 to 10:00
        // gets startOK false and endOK true, so it is treated as partial.
        boolean startOK = (item.getStartTime().compareTo(date) > 0);
        boolean endOK = item.getEndTime().compareTo(date.addDays(1d)) < 0;
        if (!startOK || !endOK) {
            // If the start is inside the day, the item overlaps when it starts before the next
            // day. If only the end is inside, it overlaps when it ends after the day start. If
            // neither is inside, it spans the whole day and counts as visible. In the 00:00–10:00
            // example, the end is after 00:00, so the item goes to the day panel.
            boolean visible = (startOK ? item.getStartTime().compareTo(date.addDays(1d)) < 0 : endOK ? item.getEndTime().compareTo(date) > 0 : true);
            if (visible && checks.isVisible(item) && equipmentVisible(item, subsystems)) {
                dayViewPanel.addItem(item, this);
            }
        }
        return startOK && endOK;
    }

    private boolean equipmentVisible(BudgetAppointment item, List<Subsystem> subsystems) {
        return contains(subsystems, item.getContact().getSs());
    }

    public List<Subsystem> getSelectedSubsystems() {
        return (List<Subsystem>) tree.getSelectedNodesChecked();
    }

    public List<TupleType> getSelectedTupleTypes() {
        return checks.getSelectedTupleTypes();
    }

    public void registerTuple(Tuple tuple, Date primaryDate, Date secondaryDate, Date primaryDateEnd, Date secondaryDateEnd) {
        // A register is created lazily for the first tuple with a given nick and reused for later
        // ones.
        if (this.registered.get(tuple.getNickTuple()) == null) {
            registered.put(tuple.getNickTuple(), new BudgetSystemTupleRegister());
        }
        BudgetSystemTupleRegister systemTupleRegister = registered.get(tuple.getNickTuple());
        systemTupleRegister.registerTuple(tuple, primaryDate, secondaryDate, primaryDateEnd, secondaryDateEnd);
    }

    private boolean contains(List<Subsystem> subsystems, Subsystem ss) {
        // Scans from the largest nickname down and stops once a smaller one is met. Example: for
        // [A, C, E] and a search for D, E compares greater, C compares smaller, and the result is
        // false without checking A.
        for (int i = subsystems.size() - 1; i >= 0; i--) {
            Subsystem current = subsystems.get(i);
            int value = String.CASE_INSENSITIVE_ORDER.compare(current.getNickname(), ss.getNickname());
            if (value == 0) {
                return true;
            } else if (value < 0) {
                return false;
            }
        }
        return false;
    }

    public void resetForecast(Subsystem forecast) {
        this.beginInit();
        // Existing items are cleared before the refill. updateVisibles is not called here, so the
        // new items keep whatever visibility the visitor left them with.
        this.getSchedule().clear();
        AppointmentVisitor v = new AppointmentVisitor(this);
        forecast.preOrden(v);
        v.addAcepted();
        this.endInit();
    }
}
