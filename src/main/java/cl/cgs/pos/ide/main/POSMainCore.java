/*
 * Starts the standalone application on the Swing event thread and opens the module main frame over
 * a standalone context.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.ide.module.POSModuleMainFrame;
import cl.cgs.pos.module.MPOSContext;
import cl.cgs.pos.utilities.POSUtilities;

import java.awt.EventQueue;
import java.util.TimeZone;

public class POSMainCore {
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				TimeZone tz = TimeZone.getDefault();
				POSUtilities.loadLookAndFeel();
				// Restores the default time zone saved before the look and feel was loaded,
				// undoing any change made during loading.
				TimeZone.setDefault(tz);
				new POSModuleMainFrame(new MPOSContext(new StandaloneModuleContext())).showMe();
			}
		});
	}
}
