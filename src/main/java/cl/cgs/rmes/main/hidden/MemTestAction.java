/*
 * Memory test dialog: shows the JVM's maximum, total, free and used heap in megabytes and lets the
 * user allocate 100 MB blocks or drop them all. Allocated blocks are kept in the list field, so
 * they stay reachable across clicks and across later openings of the dialog until Limpiar replaces
 * the list. Both buttons refresh the four labels through updateLabel.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.context.ModuleContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MemTestAction extends AbstractAction {
	
	private Window window;
	private ModuleContext context;
	/**
	 * Holds the allocated blocks; being a field rather than a local, it keeps them alive after the
	 * dialog closes.
	 */
	private List<Object> list;

	public MemTestAction() {
		this(null, null);
	}
	
	public MemTestAction(Window window) {
		this(window, null);
	}
	
	public MemTestAction(Window window, ModuleContext context) {
		list = new ArrayList<Object>();
		this.context = context;
		this.window = window;
	}
	
	public void actionPerformed(ActionEvent e) {
		
		final JLabel labelMax = new JLabel();
		final JLabel labelTot = new JLabel();
		final JLabel labelFree = new JLabel();
		final JLabel labelUsed = new JLabel();
		updateLabel(labelMax, labelTot, labelFree, labelUsed);
		
		final JButton buttonTest = new JButton("+ 100[Mb]");
		buttonTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// 13,107,200 longs times 8 bytes is 104,857,600 bytes, which is 100 times
					// 1,048,576, so exactly 100 MB as updateLabel counts it.
					list.add(new long[13107200]);
					updateLabel(labelMax, labelTot, labelFree, labelUsed);
				} catch (OutOfMemoryError error) {
					JOptionPane.showMessageDialog(null, "Sin Memoria!", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		
		final JButton buttonClear = new JButton("Limpiar");
		buttonClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A new list drops every reference to the blocks so they become collectable; gc()
				// is only a request, so the refreshed figures may not fall at once.
				list = new ArrayList<Object>();
				Runtime.getRuntime().gc(); // invitar al recolector de basura
				updateLabel(labelMax, labelTot, labelFree, labelUsed);
			}
		});
		
		JPanel panelLabels = new JPanel();
		panelLabels.setLayout(new BoxLayout(panelLabels, BoxLayout.PAGE_AXIS));
		panelLabels.add(labelMax);
		panelLabels.add(labelTot);
		panelLabels.add(labelFree);
		panelLabels.add(labelUsed);
		
		JPanel panelButtons = new JPanel(new FlowLayout());
		panelButtons.add(buttonTest);
		panelButtons.add(buttonClear);
		
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(panelLabels, BorderLayout.CENTER);
		panel.add(panelButtons, BorderLayout.SOUTH);
		
		// Blocks until the message dialog is closed; the buttons act on the labels while it is
		// open.
		JOptionPane.showMessageDialog(null, panel);
	}
	
	/**
	 * Turns bytes into whole megabytes by integer division by 1,048,576, and computes used from
	 * the truncated values: total 269,484,032 gives 257, free 105,000,000 gives 100, used 157. If
	 * maxMemory reports Long.MAX_VALUE, the quotient 8,796,093,022,207 wraps to -1 in the int
	 * cast.
	 */
	private void updateLabel(JLabel labelMax, JLabel labelTot, JLabel labelFree, JLabel labelUsed) {
		long mm = Runtime.getRuntime().maxMemory();
		long tm = Runtime.getRuntime().totalMemory();
		long fm = Runtime.getRuntime().freeMemory();
		int mmMb = (int) (mm / 1048576);
		int tmMb = (int) (tm / 1048576);
		int fmMb = (int) (fm / 1048576);
		int usedMb = tmMb - fmMb;
		labelMax.setText("Max : " + mmMb + " [Mb]");
		labelTot.setText("Tot : " + tmMb + " [Mb]");
		labelFree.setText("Free : " + fmMb + " [Mb]");
		labelUsed.setText("Used : " + usedMb + " [Mb]");
	}
	
	@Override
	public Object getValue(String key) {
		if (key.equals("Name")) {
       		return "Test Uso de Memoria";
		}
		return super.getValue(key);
	}

}
