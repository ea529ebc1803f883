/*
 * Extends the AwtCalendar scheduling component to show the cloned system's appointments over the
 * year OpmDataController.NEXT_YEAR, with custom cell, pointed and selected styles and in-place
 * create and edit turned off. updateCalendar recomputes every item's visibility from three
 * filters: the tree's checked selected nodes (stored in activos), the type checkboxes, and,
 * outside month view, whether the item lies wholly inside the current day. Items that only overlap
 * that day are added to the day view panel, which is cleared at the start of each update. Both
 * setup and updates are wrapped in beginInit and endInit.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.calendar;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMContact;
import cl.cgs.opm.ide.dialog.modificar.planner.listeners.TupleTypesChecks;
import cl.cgs.opm.ide.dialog.modificar.planner.style.CellStyle;
import cl.cgs.opm.ide.dialog.modificar.planner.style.PointedStyle;
import cl.cgs.opm.ide.dialog.modificar.planner.style.SelectedStyle;
import cl.cgs.opm.ide.dialog.modificar.planner.tree.CalendarTree;
import cl.cgs.opm.ide.dialog.modificar.planner.view.OpmDayViewPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import com.mindfusion.common.DateTime;
import com.mindfusion.scheduling.ItemSettings;
import com.mindfusion.scheduling.awt.AwtCalendar;
import com.mindfusion.scheduling.model.Item;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OPMCalendar extends AwtCalendar {

    private final Window dialog;
    private final OPMSystem root;
    /**
     * Starts empty, so shouldBeVisible rejects every contact until updateCalendar fills it from
     * the tree.
     */
    private List<? extends IMesNode> activos = new ArrayList<>();
    private final CalendarTree tree;
    private final TupleTypesChecks checks;
    private final OpmDayViewPanel dayViewPanel;

    public OPMCalendar(final OPMSystem root, final Window dialog,
            final CalendarTree treeTable,
            final TupleTypesChecks checks,
            final OpmDayViewPanel dayViewPanel) {
        super();
        this.setCurrentView(1);
        this.beginInit();
        this.dayViewPanel = dayViewPanel;
        this.tree = treeTable;
        this.checks = checks;
        // Gives the tree a back-reference to this calendar; dayViewPanel, tree and checks are
        // assigned before it.
        this.tree.setCalendar(this);
        // Range covers one year: with NEXT_YEAR as Y it runs from Y-01-01 00:00 to (Y+1)-01-01
        // 00:00.
        final DateTime start = new DateTime(OpmDataController.NEXT_YEAR, 1, 1, 0, 0, 0);
        final DateTime end = new DateTime(OpmDataController.NEXT_YEAR + 1, 1, 1, 0, 0, 0);
        this.dialog = dialog;
        this.root = root;
        this.setDate(start);
        this.setEndDate(end);
        this.setShowToolTips(true);
        // Item, selection and cell settings are applied after endInit closes the initial batch.
        this.endInit();
        final ItemSettings settings = this.getItemSettings();
        settings.setCapIncompleteSegments(false);
        settings.setShadowStyle(2);
        settings.setShowClocks(1);
        settings.setUseExtendedStyles(true); // - cambiar estilo para reconocer tipo de item
        settings.setPointedItemStyle(new PointedStyle()); // - estilo apuntando item
        // propiedades cambio de seleccion
        this.getSelection().setStyle(1);
        this.getSelection().setEnabled(true);
        this.getSelection().setSelectedElementsStyle(new SelectedStyle()); // - estilo cuando se selecciona un item
        // propiedades celda (principal y día)
        this.getMonthSettings().getDaySettings().setStyle(new CellStyle());
        this.getMonthSettings().setStyle(new CellStyle());
        // propiedades vista general
        this.getTimetableSettings().setTwelveHourFormat(false);
        this.getTimetableSettings().setShowAM(false);
        this.setShowToolTips(true); // - permite mostrar tipo de item al movever el cursor sobre este
        // propiedades edición in-place
        this.setAllowInplaceCreate(false); // - no permite crear items en el calendario
        this.setAllowInplaceEdit(false); // - no permite editar los items directamente en el calendario
        this.setItemMoveCursor(this.getItemDragCursor());
        this.getMonthSettings().setShowPaddingDays(false); // - oculta dias de rellenoi
        this.enableInputMethods(false); // - se desactiva el ingreso de metodos
        this.setLocale(new Locale("es", "ES"));
    }

    public OPMSystem getRoot() {
        return this.root;
    }

    /**
     * Always returns a new empty list.
     */
    public List<Subsystem> getPrincipales() {
        return new ArrayList<>();
    }

    public List<? extends IMesNode> getActivos() {
        return this.activos;
    }

    public void setActivos(final List<? extends IMesNode> activos) {
        this.activos = activos;
    }

    public void updateCalendar(final boolean monthView) {
        this.beginInit();
        this.dayViewPanel.removeAllItems();
        // Activos is replaced on every update with the tree's checked selected nodes.
        this.setActivos(this.tree.getSelectedNodesChecked());
        final DateTime date = this.getDate();
        for (Item item : this.getSchedule().getAllItems()) {
            // Every schedule item must be an OPMAppointment or the cast fails. In month view the
            // day test is skipped, so timeTableShow and its day-panel side effect run only when
            // monthView is false.
            final OPMAppointment app = (OPMAppointment) item;
            //restake visibility
            app.setVisible((monthView || this.timeTableShow(date, app))
                    && this.shouldBeVisible(app.getContact())
                    && this.checks.isVisible(app));
        }

        this.endInit();
    }

    /**
     * Linear scan comparing the contact with each active node; an empty activos list always yields
     * false.
     */
    private boolean shouldBeVisible(final OPMContact contact) {
        for (IMesNode node : this.getActivos()) {
            if (contact.equals(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for items lying strictly inside the day that begins at date. Items that
     * only overlap the day are added to the day panel and return false, so they are hidden in the
     * timetable. For example, with date at 00:00, an item from 22:00 to 02:00 the next day has
     * start true and end false, and 22:00 is before the next midnight, so it goes to the day
     * panel.
     */
    private boolean timeTableShow(final DateTime date, final OPMAppointment item) {

        // Strict comparisons: an item starting exactly at date counts as not starting inside, so
        // an item from 00:00 to 23:00 goes to the day panel rather than the timetable.
        final boolean start = item.getStartTime().compareTo(date) > 0;
        final boolean end = item.getEndTime().compareTo(date.addDays(1)) < 0;

        if (start && end) {
            return true;
        } else {
            final boolean crosses;
            if (start) {
                crosses = item.getStartTime().compareTo(date.addDays(1)) < 0;
            } else if (end) {
                crosses = item.getEndTime().compareTo(date) > 0;
            } else {
                // Neither bound falls inside, so the item starts at or before the day and ends at
                // or after its end, covering the whole day.
                crosses = true;
            }

            if (crosses) {
                // The same type and node filters as updateCalendar are applied before an item is
                // added to the day panel.
                if (this.checks.isVisible(item) && this.shouldBeVisible(item.getContact())) {
                    this.dayViewPanel.addItem(item, this);
                }
            }
            return false;
        }
    }
}
