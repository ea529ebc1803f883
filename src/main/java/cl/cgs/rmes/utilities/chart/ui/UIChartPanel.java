/*
 * A Swing panel that shows one card per entry of an IUIChartData, each card being a split panel
 * when that entry has tables and a bare chart panel otherwise, with radio buttons below to switch
 * between cards. The constructor lays out the two inner panels first, then fills cards and radios
 * in one loop, so card index i, radio i and component i of panelCard all match. The field
 * showingCard follows the radio selection and drives the export, the chart and table lookups and
 * the row count. When the check-all box is selected, a radio click is passed to the parent dialog
 * so other panels can follow through updateCard.
 */
package cl.cgs.rmes.utilities.chart.ui;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.IReportable;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.ide.chartThemes.MesChartTheme;
import cl.cgs.rmes.ide.chartThemes.axis.IMesAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.ChartEntity;

public class UIChartPanel extends JPanel implements IReportable {
    private static transient PluginLogger logger = PluginServices.getLogger(UIChartPanel.class);
    /**
     * Number of cards taken from the data; read by the check-all setup and by the divider loops.
     */
    private int cardCount;
    /**
     * Index of the visible card, used both as a component index into panelCard and as an entry
     * index into the data.
     */
    private int showingCard;
    private Window parent;
    private IUIChartData data;
    private ButtonGroup group;
    private List<JRadioButton> radioList;
    /**
     * Maps each radio back to its card index, because all radios share one kind of listener that
     * only gets the source button.
     */
    private HashMap<JRadioButton, Integer> radioToIdx;
    private JCheckBox checkAllPanels;
    /**
     * Optional; when present it overrides the data's default card at start-up and is told of every
     * radio click.
     */
    private UIChartSplitterData uIChartSplitterData;
    public static final String imageWidth = ""; //$NON-NLS-1$

    public UIChartPanel(Window parent, IUIChartData data, boolean useCheckAll) {
        this(parent, data, useCheckAll, null);
    }

    public UIChartPanel(Window parent, IUIChartData data, boolean useCheckAll,
	    UIChartSplitterData uIChartSplitterData) {

	this.parent = parent;
	this.data = data;
	this.setName(data.getTitle());
	this.uIChartSplitterData = uIChartSplitterData;

	// Must run before initValues, which adds cards and radios into the panels created here.
	initComponents();

	initValues(useCheckAll);
    }

    private void initValues(boolean useCheckAll) {
	group = new ButtonGroup();
	// Set before the check-all setup, which only builds its box when there are at least two cards.
	cardCount = data.getCardsCount();
	radioList = new ArrayList<JRadioButton>();
	radioToIdx = new HashMap<JRadioButton, Integer>();

	// QUIÉN LO CHECKEA PARA ACTUALIZAR LOS OTROS?:UPDATECHECKALL()
	initCheckAllPanelsJCheckBox(useCheckAll);

	for (int i = 0; i < cardCount; i++) {
	    String cardName = data.getCardsNameAt(i);

	    // Si tiene tablas muestro un panel con un split
	    List<JTable> tableList = data.getTableListAt(i);
	    // A null or empty table list gives a plain chart card; any table gives a split card.
	    if (tableList != null && !tableList.isEmpty()) {
		UISplitPanel splitPanel = new UISplitPanel(parent, i, data, uIChartSplitterData);
		panelCard.add(splitPanel, cardName);
	    } else {
		MesChart mesChart = data.getMesChartAt(i);
		List<IMesAxis> listaRange = mesChart.getRangeAxisList();
		// Turns on auto-range for every range axis before the chart is wrapped.
		for (IMesAxis iMesAxis : listaRange) {
		    iMesAxis.getAxis().setAutoRange(true);
		}

		MesChartPanel mesChartPanel = new MesChartPanel(parent, mesChart, true, true);
		final ChartPanel chartPanel = mesChartPanel.getChartPanel();

		ChartMouseListener mouseListener = data.getChartMouseListenerAt(i);
		// The hand-cursor helper is added only when the data gives a listener: the cursor becomes
		// a hand over any chart entity and the default cursor elsewhere.
		if (mouseListener != null) {
		    chartPanel.addChartMouseListener(mouseListener);
		    chartPanel.addChartMouseListener(new ChartMouseAdapter() {

			@Override
			public void chartMouseMoved(ChartMouseEvent cme) {
			    ChartEntity entity = cme.getEntity();
			    if (entity != null) {
				chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			    } else {
				chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			    }
			}
		    });

		}

		panelCard.add(mesChartPanel, cardName);
	    }

	    JRadioButton radio = new JRadioButton(cardName);
	    // The card name doubles as the CardLayout key, so the listener can show the card by the
	    // radio's name.
	    radio.setName(cardName);
	    radio.addActionListener(new ActionListener() {

		public void actionPerformed(final ActionEvent e) {
		    JRadioButton radio = (JRadioButton) e.getSource();
		    CardLayout cl = (CardLayout) panelCard.getLayout();
		    cl.show(panelCard, radio.getName());
		    showingCard = radioToIdx.get(radio);

		    if (uIChartSplitterData != null) {
			uIChartSplitterData.setSelectedCard(showingCard);
		    }

		    // Forwarding happens only while the check-all box exists and is selected; any
		    // exception, including a failed cast of the parent, is logged at debug level and
		    // dropped.
		    if ((checkAllPanels != null) && checkAllPanels.isSelected()) {
			try {
			    ((UIChartDialog) parent).updateChartPanelsCards(showingCard, radio.getName());
			} catch (Exception ex) {
			    logger.debug("Error actualizando los cards de los uiChartPanels: " + ex); //$NON-NLS-1$
			}
		    }
		}
	    });
	    // The button group keeps at most one radio selected at a time.
	    group.add(radio);
	    radioList.add(radio);
	    radioToIdx.put(radio, i);
	    panelSelection.add(radio);
	}

	MesChartTheme.setBackground(this);

	// The start-up card must lie between 0 and cardCount-1, or radioList.get throws; with zero
	// cards this always throws.
	int selCard = data.getDefaultSelectedCard();
	if (uIChartSplitterData != null) {
	    selCard = uIChartSplitterData.getSelectedCard();
	}
	JRadioButton radio = radioList.get(selCard);
	radio.setSelected(true);
	CardLayout cl = (CardLayout) panelCard.getLayout();
	cl.show(panelCard, radio.getName());
	showingCard = selCard;

	// With a single card the radios are hidden, and no check-all box exists either.
	if (cardCount < 2) {
	    for (JRadioButton button : radioList) {
		button.setVisible(false);
	    }
	}

    }

    /**
     * getMesChartPanelList
     * 
     * @return List<MesChartPanel>
     */
    public List<MesChartPanel> getMesChartPanelList() {
	// Gathers chart panels in card order, taking the inner chart panel of each split card and
	// skipping other components.
	List<MesChartPanel> listMesChartPanels = new ArrayList<MesChartPanel>();
	for (Component component : panelCard.getComponents()) {
	    MesChartPanel mesChartPanel = null;
	    if (component instanceof MesChartPanel) {
		mesChartPanel = (MesChartPanel) component;
	    } else if (component instanceof UISplitPanel) {
		UISplitPanel splitPanel = ((UISplitPanel) component);
		mesChartPanel = splitPanel.getMesChartPanel();
	    }
	    if (mesChartPanel != null) {
		listMesChartPanels.add(mesChartPanel);
	    }
	}
	return listMesChartPanels;
    }

    /**
     * Walks the whole component tree depth-first and matches by the simple class name
     * "ChartPanel", so subclasses with another name are not matched; errors on a child are ignored
     * and the walk still recurses into it.
     */
    public void setChartTitle(Component component, String titulo) {
	if (component instanceof Container) {
	    for (Component subComponent : ((Container) component).getComponents()) {
		try {
		    if (subComponent.getClass().getSimpleName().equals("ChartPanel")) {
			ChartPanel chartPanel = (ChartPanel) subComponent;
			// Sets the tooltip initial delay to 100 ms on each matched panel.
			chartPanel.setInitialDelay(100);
			chartPanel.getChart().setTitle(titulo);
		    }
		} catch (Exception e) {
		}
		setChartTitle(subComponent, titulo);
	    }
	}
    }

    private void initCheckAllPanelsJCheckBox(boolean useCheckAll) {
	if (cardCount > 1) {
	    checkAllPanels = new JCheckBox(Utilities.getString("Aplicar_a_todas_las_pestanias")); //$NON-NLS-1$
	    // Starts selected even when hidden through useCheckAll, so radio clicks are forwarded by
	    // default.
	    checkAllPanels.setSelected(true);
	    checkAllPanels.setName("checkAllPanel"); //$NON-NLS-1$
	    checkAllPanels.setVisible(useCheckAll);

	    checkAllPanels.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    ((UIChartDialog) parent).updateCheckAll(((AbstractButton) e.getSource()).isSelected());
		}
	    });
	    panelSelection.add(checkAllPanels);
	}
    }

    public JCheckBox getCheckAllPanelsJCheckBox() {
	return checkAllPanels;
    }

    /**
     * Called to mirror another panel's choice; setSelected fires no action event, so this does not
     * forward the change again.
     */
    public void updateCard(int cardToShow, String cardName) {
	CardLayout cl = (CardLayout) panelCard.getLayout();
	cl.show(panelCard, cardName);
	radioList.get(cardToShow).setSelected(true);
	showingCard = cardToShow;
    }

    public void updateDividerLocation(int totalWidth) {
	for (int i = 0; i < cardCount; i++) {
	    List<JTable> tableList = data.getTableListAt(i);

	    if (tableList != null && !tableList.isEmpty()) {
		UISplitPanel splitPanel = (UISplitPanel) panelCard.getComponent(i);
		// Places the divider at two thirds of the given width, e.g. 900 gives 600; component i is
		// taken to be card i.
		int w = (int) (2 * ((double) totalWidth / 3));
		splitPanel.updateDividerLocation(w);
	    }
	}
    }

    /**
     * Same loop as updateDividerLocation, but passes an absolute position unchanged.
     */
    public void setDividerLocation(int position) {
	for (int i = 0; i < cardCount; i++) {
	    List<JTable> tableList = data.getTableListAt(i);

	    if (tableList != null && !tableList.isEmpty()) {
		UISplitPanel splitPanel = (UISplitPanel) panelCard.getComponent(i);
		splitPanel.updateDividerLocation(position);
	    }
	}
    }

    @Override
    public ExportableReport getExportableReport() {
	// Header, title, subtitle and date range all come from the data.
	ExportableReport eReport = new ExportableReport(data.getReportHeader());
	eReport.setTitle(data.getReportTitle());
	eReport.setSubtitle(data.getReportSubtitle());
	eReport.setFrom(data.getReportFrom());
	eReport.setTo(data.getReportTo());

	// si estoy en el card del chart panel spliteado, tomo la imagen del chart y las tablas
	Component selectedCard = getSelectedCard();
	if (selectedCard instanceof MesChartPanel) {
	    MesChartPanel msp = (MesChartPanel) selectedCard;

	    ExportableImage image = msp.getExportableImage();
	    // The chart image is added only when its type value is below 2; otherwise the report has
	    // no image.
	    if (image.getImage().getType() < 2) {
		eReport.addExportableObject(image);
	    }
	} else {
	    UISplitPanel splitPanel = (UISplitPanel) selectedCard;
	    // The split panel's chart container is expected to hold the chart panel as its first
	    // child.
	    MesChartPanel msp = (MesChartPanel) splitPanel.getChartPanel().getComponent(0);

	    ExportableImage image = msp.getExportableImage();
	    if (image.getImage().getType() < 2) {
		eReport.addExportableObject(image);
	    }

	    // Each table of the visible card is exported in order under the name the data gives for
	    // that index.
	    List<JTable> tableList = data.getTableListAt(showingCard);
	    if (tableList != null && !tableList.isEmpty()) {
		int tableCount = tableList.size();
		for (int j = 0; j < tableCount; j++) {
		    JTable table = tableList.get(j);
		    String tableName = data.getTableNameAt(showingCard, j);

		    TableModel tableModel = table.getModel();
		    eReport.addExportableObject(ExportableTableCreator.create(tableName, tableModel, table));
		}
	    }
	}
	return eReport;
    }

    public MesChartPanel getSelectedChartPanel() {
	Component selectedCard = getSelectedCard();
	if (selectedCard instanceof MesChartPanel) {
	    return (MesChartPanel) selectedCard;
	}
	UISplitPanel splitPanel = (UISplitPanel) selectedCard;
	// Same unwrapping as in getExportableReport for split cards.
	return (MesChartPanel) splitPanel.getChartPanel().getComponent(0);
    }

    public List<JTable> getSelectedTables() {

	// May return null or an empty list when the visible card has no tables.
	return data.getTableListAt(showingCard);
    }

    private Component getSelectedCard() {
	return panelCard.getComponent(showingCard);
    }

    public int getRowCount() {
	List<JTable> tableList = data.getTableListAt(showingCard);
	if (tableList != null && !tableList.isEmpty()) {
	    JTable table = tableList.get(0);
	    // Only the first table's model is counted; a card without tables gives 0.
	    return table.getModel().getRowCount();
	}
	return 0;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
	panelCard = new javax.swing.JPanel();
	panelSelection = new javax.swing.JPanel();

	setLayout(new java.awt.BorderLayout());

	// Cards are stacked and shown one at a time by name.
	panelCard.setLayout(new java.awt.CardLayout());
	add(panelCard, java.awt.BorderLayout.CENTER);

	// Radios and the check-all box line up at the right of the bottom strip.
	panelSelection.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
	add(panelSelection, java.awt.BorderLayout.SOUTH);

    }

    /**
     * Both panels are created in initComponents and filled in initValues.
     */
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelSelection;

}
