/*
 * Paints a 24x16 tree icon made of a base image plus up to three 7x7 status overlays, each
 * switched on by its own flag. Callers set the flags through the setters, and the next paintIcon
 * draws whichever are on. The flags persist between paints, so a shared instance shows the last
 * values set. A main method opens a small window to preview an icon with every overlay active.
 */
package cl.cgs.pos.ide.main;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

public class POSTreeIcon implements Icon {
	
	private ImageIcon baseIcon;
	private ImageIcon flowIcon;
	private ImageIcon badTraceIcon;
	private ImageIcon badNodeIcon;
	
	private boolean flowActive;
	private boolean badTraceActive;
	private boolean badNodeActive;
	
	public POSTreeIcon(ImageIcon base) {
		
		String dir = "/icons";
		
		baseIcon = base;
		// The three overlay images are the same for every instance; only the base image differs.
		flowIcon = new ImageIcon(getClass().getResource(dir + "/flow.png"));
		badTraceIcon = new ImageIcon(getClass().getResource(dir + "/badTrace.png"));
		badNodeIcon = new ImageIcon(getClass().getResource(dir + "/badNode.png"));
		
		// All flags start false, so a new icon paints the base image alone.
		flowActive = false;
		badTraceActive = false;
		badNodeActive = false;
		
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {

		Graphics2D g2d = (Graphics2D) g;
		g2d.drawImage(baseIcon.getImage(), 0, 0, c);
		
		if (flowActive) {
			// create(17, 1, 7, 7) moves the origin to (17, 1) and clips to 7x7, so the flow mark
			// fills x 17-23, y 1-7, the top-right corner of the 24-wide icon.
			Graphics2D g2Flow = (Graphics2D) g2d.create(17, 1, 7, 7);
			g2Flow.drawImage(flowIcon.getImage(), 0, 0, c);	
		}
		
		if (badTraceActive) {
			// Bottom-left corner: x 0-6, y 9-15 of the 16-high icon.
			Graphics2D g2Bad = (Graphics2D) g2d.create(0, 9, 7, 7);
			g2Bad.drawImage(badTraceIcon.getImage(), 0, 0, c);			
		}
		
		if (badNodeActive) {
			// Bottom-right corner, below the flow mark: x 17-23, y 9-15.
			Graphics2D g2Bad = (Graphics2D) g2d.create(17, 9, 7, 7);
			g2Bad.drawImage(badNodeIcon.getImage(), 0, 0, c);
		}
		
	}

	/**
	 * Fixed size matching the overlay offsets used in paintIcon.
	 */
	@Override
	public int getIconWidth() {
		return 24;
	}

	@Override
	public int getIconHeight() {
		return 16;
	}
	
	public void setFlowActive(boolean flowActive) {
		this.flowActive = flowActive;
	}

	public void setBadTraceActive(boolean badTraceActive) {
		this.badTraceActive = badTraceActive;
	}

	public void setBadNodeActive(boolean badNodeActive) {
		this.badNodeActive = badNodeActive;
	}

	
	
	/**
	 * Preview window showing one icon with all overlays on, built on the event dispatch thread as
	 * Swing requires.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				
				JFrame frame = new JFrame();
				frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				
				Container contentPane = frame.getContentPane();
				contentPane.setLayout(new FlowLayout());
				
				ImageIcon imageIcon = new ImageIcon(POSTreeIcon.class.getResource("/icons/line_sp_off.png"));
				POSTreeIcon icon = new POSTreeIcon(imageIcon);
				icon.setFlowActive(true);
				icon.setBadTraceActive(true);
				icon.setBadNodeActive(true);
				
				JLabel label = new JLabel();
				label.setText("Icono");
				label.setIcon(icon);
				
				contentPane.add(label);
			
				frame.setSize(100, 100);
				frame.setLocationRelativeTo(null);		
				frame.setVisible(true);
				
			}
	    }
	    );
	}
	
}
