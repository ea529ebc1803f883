/*
 * A single shared Swing button delegate that paints a vertical colour gradient behind plain opaque
 * buttons. update chooses per button: buttons with an icon, and buttons inside a toolbar (made
 * non-opaque first), get only the basic look. Other opaque buttons get rollover turned on, white
 * text and the gradient through paint, which then lets the basic delegate draw the label on top.
 */
package cl.cgs.suitermes.gui.uimanager;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class RMESButtonUI extends BasicButtonUI {
	
	public static final int BUTTON_HEIGHT = 24;
	
	/**
	 * One delegate serves every button, so it must keep no per-button state.
	 */
	private final static RMESButtonUI INSTANCE = new RMESButtonUI();
	
	
	public static ComponentUI createUI(final JComponent b) {
		return INSTANCE;
	}
	
	
	/**
	 * Pinta el fondo del botón con un degradado que cambia al pasar el mouse por encima.
	 */
	@Override
	public void paint(final Graphics g, final JComponent c) {
		AbstractButton button = (AbstractButton) c;
		Graphics2D g2d = (Graphics2D) g;
		int buttonWidth = button.getWidth();		
		
		if (button.getModel().isRollover()) {
			// With cyclic set to true the colours repeat every 0.6 × 24 = 14.4 pixels from the top
			// instead of staying fixed past that point.
			g2d.setPaint(new GradientPaint(0.0f, 0.0f, Color.GREEN, 0.0f, BUTTON_HEIGHT * 0.6f, Color.RED, true));
		}
		else if (button.isEnabled()) {
			g2d.setPaint(new GradientPaint(0.0f, 0.0f, Color.RED, 0.0f, BUTTON_HEIGHT * 0.6f, Color.GRAY, true));
		}
		else {
			g2d.setPaint(new GradientPaint(0.0f, 0.0f, Color.BLACK, 0.0f, BUTTON_HEIGHT * 0.6f, Color.BLUE, true));
		}
		
		// Fills the full width but only the top 24 pixels, whatever the button's actual height.
		g2d.fillRect(0, 0, buttonWidth, BUTTON_HEIGHT);
		super.paint(g, button);
	}
	
	
	/**
	 * Hace el update del paint. modela los botones en base a varios elementos
	 */
	@Override
	public void update(final Graphics g, final JComponent c) {
		AbstractButton button = (AbstractButton) c;
		if (button.getIcon() != null) {
			super.paint(g, button);
		} else {
			if (isInToolBar(button)) {
				// Once set to false, the button stays non-opaque on later paints.
				button.setOpaque(false);
				super.paint(g, button);
			} else {
				if (button.isOpaque()) {
					// Enabling rollover lets the model report isRollover, which selects the
					// green-to-red gradient in paint.
					button.setRolloverEnabled(true);
					button.setForeground(Color.white);
					paint(g, button);
				} else {
					super.paint(g, button);
				}
			}
		}
	}
	

	/**
	 * Revisa si el botón está dentro de una toolbar.
	 */
	private boolean isInToolBar(AbstractButton button) {
		return SwingUtilities.getAncestorOfClass(JToolBar.class, button) != null;
	}	

}
