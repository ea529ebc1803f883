/*
 * Opens the suite help page in a new window with an embedded Chromium browser, creating a fresh
 * browser each time the action fires.
 */
package cl.cgs.lib.suitermes.reports.gui;

import cl.cgs.rmes.server.ConfigServices;
import cl.cgs.rmes.utilities.Keys;

import com.teamdev.jxbrowser.chromium.Browser;
import com.teamdev.jxbrowser.chromium.swing.BrowserView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class SuiteHelpAction extends AbstractAction {

	public SuiteHelpAction() {
		super(Keys.get("Ayuda"));
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		final Browser browser = new Browser();
		BrowserView view = new BrowserView(browser);
		
		JFrame frame = new JFrame();
		frame.setTitle("Ayuda");
		// DISPOSE_ON_CLOSE makes windowClosed fire, which releases the browser together with its
		// window.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent we) {
				browser.dispose();
			}
		});
		frame.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
		frame.add(view, BorderLayout.CENTER);
		frame.setSize(new Dimension(1280, 720));
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// The cache is cleared before loading, so the page named by the "help" services property
		// is fetched again.
		browser.getCacheStorage().clearCache();
		browser.loadURL(ConfigServices.getServicesProperties().getProperty("help"));

	}

}
