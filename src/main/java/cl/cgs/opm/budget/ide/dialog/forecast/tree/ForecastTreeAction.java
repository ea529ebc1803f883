/*
 * Swing action that reads its properties from a wrapped action and, when fired, runs that action
 * and then a listener with the same event.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class ForecastTreeAction extends AbstractAction {
	
	private final AbstractAction action;
	private final ActionListener listener;

	public ForecastTreeAction(ActionListener listener, AbstractAction action) {
		this.action = action;
		this.listener = listener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The wrapped action runs first, so the listener runs only after it has returned.
		action.actionPerformed(e);		
		listener.actionPerformed(e);
	}
	
	/**
	 * Name, icon and other properties shown by menus are taken from the wrapped action.
	 */
	@Override
	public Object getValue(String key) {	
		return action.getValue(key);
	}

}
