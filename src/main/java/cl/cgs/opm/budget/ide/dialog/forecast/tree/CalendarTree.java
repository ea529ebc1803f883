/*
 * Tree-table view whose popup menu checks or unchecks a node alone, its children or all its
 * descendants. The constructor hands the model to TTObject, stores the listener, then rebuilds the
 * inherited popup. Each menu item wraps a tree action in ForecastTreeAction, so the listener is
 * told after every check change made from the menu.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.tree;

import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckChildrenAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckDescendantsAction;
import cl.cgs.rmes.ide.treeTableRefactor.action.TTCheckSingleAction;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionListener;

import javax.swing.JMenu;

public class CalendarTree extends TTObject {
	
	/**
	 * Receives the same event after each popup check or uncheck action has run.
	 */
	private final ActionListener listener;
	
	public CalendarTree(
			TTSsModel treeModel,			
			ActionListener listener) {
		super(treeModel, true);
		this.listener = listener;
		// Must follow the listener assignment, because every wrapper built in initPopUp captures
		// the listener.
		initPopUp();
	}	
	
	private void initPopUp() {
		// Drops any items the superclass put in the popup, so only the two submenus built below
		// remain.
		popup.removeAll();
		
		// The boolean is true for the three actions in the check menu and false for the three in
		// the uncheck menu.
		TTCheckSingleAction checkSingleAction = new TTCheckSingleAction(this, true);
		TTCheckChildrenAction checkChildrenAction = new TTCheckChildrenAction(this, true);
		TTCheckDescendantsAction checkDescAction = new TTCheckDescendantsAction(this, true);
		
		TTCheckSingleAction unCheckSingleAction = new TTCheckSingleAction(this, false);
		TTCheckChildrenAction unCheckChildrenAction = new TTCheckChildrenAction(this, false);
		TTCheckDescendantsAction unCheckDescAction = new TTCheckDescendantsAction(this, false);		
		
		// Submenu labels come from Keys lookups; item labels come from the wrapped actions through
		// ForecastTreeAction.getValue.
		JMenu menuCheck = new JMenu(Keys.get("Chequear"));
		menuCheck.add(new ForecastTreeAction(listener, checkSingleAction));
		menuCheck.add(new ForecastTreeAction(listener, checkChildrenAction));
		menuCheck.add(new ForecastTreeAction(listener, checkDescAction));
		
		JMenu menuUncheck = new JMenu(Keys.get("Deschequear"));
		menuUncheck.add(new ForecastTreeAction(listener, unCheckSingleAction));
		menuUncheck.add(new ForecastTreeAction(listener, unCheckChildrenAction));
		menuUncheck.add(new ForecastTreeAction(listener, unCheckDescAction));
				
		popup.add(menuCheck);
		popup.add(menuUncheck);
		
	}

}
