/*
 * Shows appointments for the span from budget start to forecast start, with each item's visibility
 * tied to the nodes checked in a tree. The constructor sets styles and selection, walks the real
 * subsystem pre-order with a ValidateBudgetVisitor built on this calendar and the map, blocks
 * in-place create and edit, and then applies visibility. A tree mouse listener reruns that
 * visibility pass on each click, and the forecast subsystem and map are only held here for
 * collaborators.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.calendar;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.data.OPMDateTime;
import cl.cgs.opm.budget.ide.dialog.forecast.style.CellStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.PointedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.style.SelectedStyle;
import cl.cgs.opm.budget.ide.dialog.forecast.tree.CalendarTree;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.listener.ValidateVisibleListener;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.visitor.ValidateBudgetVisitor;
import cl.cgs.rmes.common.Subsystem;

import com.mindfusion.scheduling.ItemSettings;
import com.mindfusion.scheduling.awt.AwtCalendar;
import com.mindfusion.scheduling.model.Item;

import java.util.List;
import java.util.Map;

public class ValidateCalendar extends AwtCalendar {

	private final CalendarTree tree;

    private final Subsystem real;
    
    private final Subsystem forecast;

    private final Map<String, BudgetValidatedTupleList> map;

    public ValidateCalendar(CalendarTree tree, Subsystem real, Subsystem forecast, Map<String, BudgetValidatedTupleList> map) {
		this.tree = tree;
        this.real = real;
        this.forecast = forecast;
        this.map = map;

		setCurrentView(1);

        ItemSettings itemSettings = getItemSettings();
        itemSettings.setCapIncompleteSegments(false);
        itemSettings.setShadowStyle(0);
        itemSettings.setShowClocks(1);
        itemSettings.setUseExtendedStyles(true);

        this.getSelection().setStyle(1);
        this.getSelection().setEnabled(true);

        itemSettings.setUseExtendedStyles(true);
        itemSettings.setPointedItemStyle(new PointedStyle());
        this.getSelection().setSelectedElementsStyle(new SelectedStyle());
        
        setDate(OPMDateTime.dateToDateTime(BudgetDataController.budgetStart));
		setEndDate(OPMDateTime.dateToDateTime(BudgetDataController.forecastStart));

        this.getMonthSettings().getDaySettings().setStyle(new CellStyle());
        this.getMonthSettings().setStyle(new CellStyle());

        // Each click in the tree reruns updateVisibles, so checkbox changes show up in the
        // calendar.
        this.tree.addMouseListener(new ValidateVisibleListener(this));

        ValidateBudgetVisitor visitor = new ValidateBudgetVisitor(this, map);

        real.preOrden(visitor);

        
        this.setAllowInplaceCreate(false);
        this.setAllowInplaceEdit(false);

        // Runs last, after the walk, so items start hidden unless their subsystem is already
        // checked in the tree.
        updateVisibles();
        
        
	}

    /**
     * Final because the constructor calls it. beginInit and endInit bracket the batch of
     * visibility changes, and every schedule item must be a BudgetAppointment or the cast fails.
     */
    public final void updateVisibles() {
        this.beginInit();
        BudgetAppointment app;
        for (Item item : this.getSchedule().getAllItems()) {
            app = (BudgetAppointment) item;
            app.setVisible(equipmentVisible(app));
        }
        this.endInit();
    }

    private boolean equipmentVisible(BudgetAppointment app) {        
        Subsystem ss = app.getContact().getSs();
        // Fetched anew for each item, so visibility follows the tree's current checkbox state; an
        // appointment shows only if its contact's subsystem is among the checked nodes.
        List<Subsystem> selected = (List<Subsystem>) tree.getSelectedNodesChecked();
        return selected.contains(ss);
    }

    public Subsystem getForecast() {
        return forecast;
    }

    public Map<String, BudgetValidatedTupleList> getMap() {
        return map;
    }

}
