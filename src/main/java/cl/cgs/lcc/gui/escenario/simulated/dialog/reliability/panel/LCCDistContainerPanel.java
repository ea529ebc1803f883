/*
 * Edits a working copy of one distribution list and shows the selected distribution as a density
 * chart, a probability chart and a summary table. The constructor copies every distribution of the
 * given list into copiedList. The list view, the add, edit and remove actions and the selection
 * handlers then read or change only that copy. The given list is written only when save() copies
 * the working copy back. Selecting a distribution, through valueChanged or a mouse release,
 * rebuilds both chart panels and reloads the table for it. initComponents must run before anything
 * else, because every other method uses the components it creates.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.panel;

import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemDistributionList;
import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.add.LCCAddDistributionDialog;
import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.dialog.edit.LCCEditDistributionDialog;
import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.panel.table.LCCDistTableModel;
import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.renderer.DistributionListCellRenderer;
import cl.cgs.math.distributions.continuous.ContinuousDensityFunctionPlotter;
import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.ContinuousProbabilityFunctionPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartPanel;

public class LCCDistContainerPanel extends JPanel implements ListSelectionListener
{
	/**
	 * Index of the tab last picked by a mouse click. It starts at 0, so initValues selects the
	 * first tab during construction.
	 */
	private int tab;
	/**
	 * List passed to the constructor. It is read while being copied and changed only by save().
	 */
	private final LCCSimulatedSystemDistributionList originalList;
	/**
	 * Working copy, seeded with the original's selected distribution and then with all of its
	 * distributions. Every edit goes here until save().
	 */
	private final LCCSimulatedSystemDistributionList copiedList;
	/**
	 * Read-only view of copiedList for the JList. It never fires change events, so each change to
	 * the copy is followed by list.updateUI().
	 */
	private final AbstractListModel<IContinuousDistribution> model;
	/**
	 * Title passed to both chart plotters.
	 */
	private final String title;
	/**
	 * Maps each key in LCCAddDistributionDialog.DISTRIBUTION_KEYS to the factory's default
	 * distribution for that key. It is filled by initValues.
	 */
	private HashMap<String, IContinuousDistribution> typeToDist;
	/**
	 * Backs the summary table. It is created in initValues, so valueChanged and updateForSelection
	 * need initValues to have run.
	 */
	private LCCDistTableModel tableModel;

	public LCCDistContainerPanel(LCCSimulatedSystemDistributionList distributionList, String title)
	{
		initComponents();
		this.title = title;
		originalList = distributionList;
		// The copy starts with the original's selected distribution. The loop below then appends
		// the original's distributions in index order.
		copiedList = new LCCSimulatedSystemDistributionList(originalList.getSelectedDist());
		for(int i = 0;i < originalList.getListSize();i++)
			copiedList.addDist(originalList.getDistAt(i));
		this.model = new AbstractListModel<IContinuousDistribution>(){
			@Override
			public int getSize()
			{
				return copiedList.getListSize();
			}

			@Override
			public IContinuousDistribution getElementAt(int index)
			{
				return copiedList.getDistAt(index);
			}
		};
		// Replaces the placeholder string model set in initComponents.
		list.setModel(model);
		list.setCellRenderer(new DistributionListCellRenderer());
		list.addListSelectionListener(this);
		// Draws both charts for the original's selected distribution before the table model
		// exists. initValues then loads the table for the same distribution.
		this.updatePanels(distributionList.getSelectedDist());
		this.initValues();
		// Must follow initComponents, since it retitles tabs 0 to 2 in the order they were added
		// there.
		i18N();
	}
	

	
	
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents

    private void initComponents() {
        tabbed = new JTabbedPane();
        panelDensityPlot = new JPanel();
        panelProbabilityPlot = new JPanel();
        panelInfo = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel();
        scrollList = new JScrollPane();
        list = new JList<>();
        panelButtons = new JPanel();
        buttonEdit = new JButton();
        buttonAdd = new JButton();
        buttonRemove = new JButton();

        setLayout(new BorderLayout());

        tabbed.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tabbedMouseClicked(evt);
            }
        });
        tabbed.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                tabbedStateChanged(evt);
            }
        });

        panelDensityPlot.setLayout(new BoxLayout(panelDensityPlot, BoxLayout.LINE_AXIS));
        // These tab titles are placeholders that i18N overwrites by index, so the density,
        // probability and summary tabs must stay at indexes 0, 1 and 2.
        tabbed.addTab("<Densidad>", panelDensityPlot);

        panelProbabilityPlot.setLayout(new BoxLayout(panelProbabilityPlot, BoxLayout.LINE_AXIS));
        tabbed.addTab("<Probabilidad>", panelProbabilityPlot);

        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.LINE_AXIS));

        scroll.setPreferredSize(new Dimension(300, 300));

        // Placeholder model with four empty rows. initValues replaces it with an
        // LCCDistTableModel.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        panelInfo.add(scroll);

        tabbed.addTab("<Resumen>", panelInfo);

        add(tabbed, BorderLayout.CENTER);

        jPanel1.setLayout(new BorderLayout());

        // Placeholder items. The constructor swaps in the model backed by copiedList.
        list.setModel(new AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        list.setMaximumSize(new Dimension(80, 2000));
        scrollList.setViewportView(list);

        jPanel1.add(scrollList, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonEdit.setText("e");
        buttonEdit.setToolTipText("<editar>");
        buttonEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        panelButtons.add(buttonEdit);

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAdd);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelButtons.add(buttonRemove);

        jPanel1.add(panelButtons, BorderLayout.SOUTH);

        add(jPanel1, BorderLayout.WEST);
    }// </editor-fold>//GEN-END:initComponents

	private void tabbedMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tabbedMouseClicked
		// Records the clicked tab. Only initValues reads it, when it reselects a tab.
		this.tab = tabbed.getSelectedIndex();
	}//GEN-LAST:event_tabbedMouseClicked

	private void tabbedStateChanged(ChangeEvent evt) {//GEN-FIRST:event_tabbedStateChanged
	}//GEN-LAST:event_tabbedStateChanged

	private void buttonEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditActionPerformed
		this.edit();
	}//GEN-LAST:event_buttonEditActionPerformed

	private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
		this.addDist();
	}//GEN-LAST:event_buttonAddActionPerformed

	private void buttonRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
		this.removeDist();
	}//GEN-LAST:event_buttonRemoveActionPerformed
	
    private void edit() {
    	// getSelectedValue is null when nothing is selected, and it is passed to the dialog
    	// unchanged. The dialog gets the working copy, not the original list.
    	LCCEditDistributionDialog editDialog = new LCCEditDistributionDialog(copiedList,( IContinuousDistribution)list.getSelectedValue() );
    	editDialog.showMe();
    	// The list model fires no change events, so updateUI makes the list repaint from the copy
    	// once showMe returns.
    	list.updateUI();
    }
    
    private void addDist(){
    	// The dialog gets the working copy and null as its last argument. Its distribution is read
    	// only if isConfirmar() reports a confirmation.
    	LCCAddDistributionDialog dialog = new LCCAddDistributionDialog(new Frame(), true, this.copiedList,null);
    	dialog.showMe(false);
    	if(dialog.isConfirmar())
    	{
    		this.copiedList.addDist(dialog.getDist());
    		// The new distribution also becomes the copy's selected one. save() hands that
    		// selection to originalList.removeAll.
    		this.copiedList.setSelectedDist(dialog.getDist());
    		this.list.updateUI();
    	}
    }
    

    private void removeDist(){
    	try
		{
			// With nothing selected the index is -1. Any exception from the lookup or from
			// removeDist is caught below, and its message is shown in a dialog instead of
			// propagating out of the button handler.
			this.copiedList.removeDist(this.model.getElementAt(this.list.getSelectedIndex()));
			this.list.updateUI();
		}
		catch(Exception ex)
		{
			JOptionPane.showMessageDialog(this, ex.getMessage());
		}
    }
    
    public void save(){
    	// removeAll is called with the copy's selected distribution. Then each distribution of the
    	// copy is appended to the original in index order.
    	this.originalList.removeAll(this.copiedList.getSelectedDist());
    	for(int i = 0 ;i < this.copiedList.getListSize();i++)
    	{
    		this.originalList.addDist( this.copiedList.getDistAt( i ) );
    	}
    	
    }

	@Override
	public void valueChanged(ListSelectionEvent e)
	{
		// This also fires while a selection is being cleared or changed. If the index is -1,
		// nothing is updated.
		if(this.list.getSelectedIndex() < 0)
			return;
		// updatePanels also records this distribution as the copy's selected one before the table
		// is reloaded for it.
		IContinuousDistribution distribution = this.model.getElementAt(this.list.getSelectedIndex());
		updatePanels(distribution);
		tableModel.setData(distribution);
		tableModel.fireTableDataChanged();
	}

	private void updatePanels(IContinuousDistribution distribution) {
		copiedList.setSelectedDist( distribution );
		// Each plot panel is cleared before the new chart is added, so it holds only the current
		// distribution's chart. updateUI then re-lays it out.
		panelDensityPlot.removeAll();
		ChartPanel denChartPanel = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(distribution, title);
		// The chart background takes this panel's background so it blends with the surrounding
		// dialog.
		denChartPanel.getChart().setBackgroundPaint(getBackground());
		panelDensityPlot.add(denChartPanel);
		panelDensityPlot.updateUI();
		
		panelProbabilityPlot.removeAll();
		ChartPanel probChartPanel = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(distribution, title);
		probChartPanel.getChart().setBackgroundPaint(getBackground());
		panelProbabilityPlot.add(probChartPanel);
		panelProbabilityPlot.updateUI();
	}

	private void initValues()
	{
		typeToDist = new HashMap<>();
		for(int i = 0;i < LCCAddDistributionDialog.DISTRIBUTION_KEYS.length;i++)
		{
			typeToDist.put(LCCAddDistributionDialog.DISTRIBUTION_KEYS[i], ContinuousDistributionFactory.getDefault(LCCAddDistributionDialog.DISTRIBUTION_KEYS[i]));
		}
		tableModel = new LCCDistTableModel();
		table.setModel(this.tableModel);
		final TableColumnModel columnModel = table.getColumnModel();
		// Sets the widths of columns 0 and 1, which requires LCCDistTableModel to report at least
		// two columns.
		columnModel.getColumn(0).setPreferredWidth(100);
		columnModel.getColumn(1).setPreferredWidth(100);
		TableUtilities.setDefaultActions(table);
		
		// The table and charts start on the copy's selected distribution, the same one the
		// constructor passed to updatePanels.
		IContinuousDistribution dist = copiedList.getSelectedDist();
		tableModel.setData(dist);
		tableModel.fireTableDataChanged();
		//Grafica Densidad
		ChartPanel denChartPanel = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(dist, title);
		denChartPanel.getChart().setBackgroundPaint(getBackground());
		panelDensityPlot.add(denChartPanel);
		
		//Grafica probabilidad
		ChartPanel probChartPanel = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(dist, title);
		probChartPanel.getChart().setBackgroundPaint(getBackground());
		panelProbabilityPlot.add(probChartPanel);
		
		// tab is still 0 during construction, so this selects the density tab.
		tabbed.setSelectedIndex(this.tab);
		
		// A double-click opens the edit dialog. Releasing the mouse makes the selected item the
		// copy's selected distribution and redraws the charts and table for it.
		list.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				if(e.getClickCount() == 2)
					edit();	
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				copiedList.setSelectedDist( (IContinuousDistribution ) list.getSelectedValue() );
				updateForSelection((IContinuousDistribution )list.getSelectedValue());
			}
		});
		
		// Each popup action supplies its menu label by overriding getValue for NAME rather than
		// storing it with putValue.
		JPopupMenu popup = new JPopupMenu();
		popup.add(new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				addDist();
			}
			public Object getValue(String key)
			{
				if(key.compareTo(NAME) == 0)
					return Keys.Agregar;
				else
					return super.getValue(key);
			}

		});
		
		popup.add(new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				removeDist();
			}
			
			public Object getValue(String key)
			{
				if(key.compareTo(NAME) == 0)
					return Keys.Eliminar;
				else
					return super.getValue(key);
			}

		});
		
		popup.add(new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				edit();
				
			}
			public Object getValue(String key)
			{
				if(key.compareTo(NAME) == 0)
					return   Keys.get("Modificar");
				else
					return super.getValue(key);
			}

		});
		
		// When dist is found among the list's elements, selecting it fires valueChanged. That
		// clears and redraws both plot panels and reloads the table.
		list.setSelectedValue(dist, true);
	}
	
	private void i18N() {
		this.tabbed.setTitleAt(0, Keys.get("Densidad"));
		this.tabbed.setTitleAt(1, Keys.get("Probabilidad"));
		this.tabbed.setTitleAt(2, Keys.Resumen);
		this.buttonEdit.setToolTipText(Utilities.getString("Editar"));
	}

	/**
	 * Performs the same chart rebuild as updatePanels plus a table reload, but leaves the copy's
	 * selected distribution as it is. Its caller in mouseReleased sets that selection first.
	 */
	private void updateForSelection(IContinuousDistribution dist)
	{
		tableModel.setData(dist);
		tableModel.fireTableDataChanged();
		//Grafica Densidad
		panelDensityPlot.removeAll();
		ChartPanel denChartPanel = ContinuousDensityFunctionPlotter.getChartPanelWithMarkers(dist, title);
		denChartPanel.getChart().setBackgroundPaint(getBackground());
		panelDensityPlot.add(denChartPanel);
		panelDensityPlot.updateUI();
		
		//Grafica probabilidad
		panelProbabilityPlot.removeAll();
		ChartPanel probChartPanel = ContinuousProbabilityFunctionPlotter.getChartPanelWithMarkers(dist, title);
		probChartPanel.getChart().setBackgroundPaint(getBackground());
		panelProbabilityPlot.add(probChartPanel);
		panelProbabilityPlot.updateUI();
	}
    
    // Variables declaration - do not modify//GEN-BEGIN:variables

    private JButton buttonAdd;

    private JButton buttonEdit;

    private JButton buttonRemove;

    private JPanel jPanel1;

    /**
     * Raw JList whose model is set in the constructor. Its values are cast to
     * IContinuousDistribution wherever they are read.
     */
    private JList list;

    private JPanel panelButtons;

    private JPanel panelDensityPlot;

    private JPanel panelInfo;

    private JPanel panelProbabilityPlot;

    private JScrollPane scroll;

    private JScrollPane scrollList;

    private JTabbedPane tabbed;

    private JTable table;

    // End of variables declaration//GEN-END:variables

}
