/*
 * Swing panel for the single KPI cluster report. Each report section has its own tab on the left,
 * which holds a module view and a checkbox that decides whether the section goes into the exported
 * PDF. Construction builds the widgets, then the labels and checkboxes, then asks the model to
 * create its modules and places each module's view in the tab for its type. Calculate takes input
 * from a dialog or from defaults, runs the model off the event thread and refreshes the views when
 * it is done. Only after that does export work; it copies the layout choices and checkbox states
 * into the model before writing the PDF.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.kpicluster.uicore.auto.KpiClusterAutoUtils;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

public class KpiClusterReportSingleOutputPanel extends JPanel {
	private Window window;
    private KpiClusterReportSingleOutputModel model;
    private IIndicator[] kpis;
    /**
     * Becomes true only after a calculation finishes without error; until then the export button
     * shows the no-data warning.
     */
    private boolean canExport= false;
    
    private JCheckBox checkAvail;
    private JCheckBox checkMeanT;
    private JCheckBox checkMixMant;
    private JCheckBox checkJk;
    private JCheckBox checkPareto;
    private JCheckBox checkRel;
    private JCheckBox checkFM;
    private JCheckBox checkEpm;
    /**
     * Section flags in tab order, from availability at index 0 to EPM at index 7. They start all
     * true and are refreshed from the checkboxes just before each export.
     */
    private boolean[] includes;
    
    public KpiClusterReportSingleOutputPanel(final Window window, final KpiClusterReportSingleOutputModel model) {
    	this(window, model, KpiClusterAutoUtils.getDefaultKpis());
    }
    
    /**
     * The calls run in this order because initResources sets text on buttons and tab headers that
     * initComponents creates, and initValues fills the tab panels that initComponents also
     * creates.
     */
    public KpiClusterReportSingleOutputPanel(final Window window, final KpiClusterReportSingleOutputModel model, 
    		final IIndicator[] kpis) {
        this.window = window;
        this.model = model;
        this.kpis = kpis;
        initComponents();
        initResources();
        initValues();
    }
    
    private void initResources() {
        buttonExport.setText(Keys.Exportar);
        buttonCalculate.setText(Keys.Calcular);
        buttonClose.setText(Keys.Cerrar);
        
        checkAvail   = new JCheckBox(Keys.Disponibilidad);
        checkMeanT   = new JCheckBox(Keys.Tiempos_Medios);
        checkMixMant = new JCheckBox(Keys.get("Mix_de_Mantencion"));
        checkJk      = new JCheckBox(Keys.Jack_Knife);
        checkPareto  = new JCheckBox(Keys.Pareto);
        checkRel     = new JCheckBox(Keys.Confiabilidad);
        checkFM      = new JCheckBox(Keys.Modos_de_Falla);
        checkEpm     = new JCheckBox(Utilities.getString("EPM"));
        
        checkAvail.setHorizontalTextPosition(SwingConstants.LEFT);
        checkMeanT.setHorizontalTextPosition(SwingConstants.LEFT);
        checkMixMant.setHorizontalTextPosition(SwingConstants.LEFT);
        checkJk.setHorizontalTextPosition(SwingConstants.LEFT);
        checkPareto.setHorizontalTextPosition(SwingConstants.LEFT);
        checkRel.setHorizontalTextPosition(SwingConstants.LEFT);
        checkFM.setHorizontalTextPosition(SwingConstants.LEFT);
        checkEpm.setHorizontalTextPosition(SwingConstants.LEFT);
        
        checkAvail.setSelected(true);
        checkMeanT.setSelected(true);
        checkMixMant.setSelected(true);
        checkJk.setSelected(true);
        checkPareto.setSelected(true);
        checkRel.setSelected(true);
        checkFM.setSelected(true);
        checkEpm.setSelected(true);
        
        includes = new boolean[8];
        for (int i=0; i<includes.length; i++) {
        	includes[i] = true;
        }
        
        // Replaces each tab header with a checkbox and a label. The indexes 0 to 7 must match the
        // order in which initComponents adds the tabs, and the order checkIncludes uses.
        tabbedPane.setTabComponentAt(0, makeTabPanel(checkAvail));
        tabbedPane.setTabComponentAt(1, makeTabPanel(checkMeanT));
        tabbedPane.setTabComponentAt(2, makeTabPanel(checkMixMant));
        tabbedPane.setTabComponentAt(3, makeTabPanel(checkJk));
        tabbedPane.setTabComponentAt(4, makeTabPanel(checkPareto));
        tabbedPane.setTabComponentAt(5, makeTabPanel(checkRel));
        tabbedPane.setTabComponentAt(6, makeTabPanel(checkFM));
        tabbedPane.setTabComponentAt(7, makeTabPanel(checkEpm));
    }
    
	/**
	 * The model returns its modules in HashMap order, so each view is placed by its type through
	 * getContainer rather than by its position in the list.
	 */
	private void initValues() {
		model.initModules(window, kpis);
		List<KpiClusterReportSingleModule> modules = model.getModules();
		for (KpiClusterReportSingleModule module : modules) {
			KpiClusterReportSingleModuleType type = module.getType();
			JPanel panel = module.getView();
			JPanel container = getContainer(type);
			container.add(panel);
		}
		
		// Hides the info button once the layout is built; its action listener remains attached.
		buttonInfo.setVisible(false);
	}
	
	/**
	 * Any type without a case here throws, so a new module type needs both a tab panel and a case.
	 */
	private JPanel getContainer(final KpiClusterReportSingleModuleType type) {
		switch (type) {
		case AVAIL: return tabDispArea;
		case MEAN_TIMES: return tabMeanTimesArea;
		case MIX: return tabMixArea;
		case JACK_KNIFE: return tabJKArea;
		case PARETO: return tabParetoArea;
		case REL: return tabRelArea;
		case FAILURE_MODE: return tabFMArea;
		case EPM: return tabEPMArea;
		default: throw new RuntimeException("tipo no soportado: " + type);
		}
	}
    
    public JButton getButtonCalculate() {
    	return buttonCalculate;
    }
	
	/**
	 * Only the PDF filter is offered and the accept-all filter is turned off, so the chosen filter
	 * is the PDF one. Cancelling either the layout dialog or the footer dialog returns early,
	 * leaves the model unchanged and shows no message.
	 */
	private void export() {
		PdfFileFilter pdfFilter = new PdfFileFilter();
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(pdfFilter);
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			// Utilities.getExportableFile combines the chosen file with the filter's extension to
			// produce the target file.
			final File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
			try {
				if (fileFilter.equals(pdfFilter)) {
					ExportConfigDialog exportConfigDialog = 
						new ExportConfigDialog(window, 
							true,
							true, 
							MainConfig.getInstance().getActualFlavor().isAndina());

					exportConfigDialog.showMe();
		
					if (!exportConfigDialog.isOk()) {
						return;
					}
						
				PdfExporterFooterConfig f = new PdfExporterFooterConfig(window);
				f.showMe();
				if(!f.isOk())return;

					// The layout choices and section flags are written to the model before the
					// exporter is built, because the exporter receives the model.
					model.setIsVertical(exportConfigDialog.isVertical());
					model.setHasLogos(exportConfigDialog.hasLogo());
					model.setHasTemplate(exportConfigDialog.hasVertImg());
					checkIncludes();
					KpiClusterReportSinglePDFExporter exporter = new KpiClusterReportSinglePDFExporter(window, model, kpis);
					exporter.export(file, PdfExporterInfoFooter.nameFooter ,PdfExporterInfoFooter.dateFooter);
				}
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
				
			} catch (ExporterException ex) {
				Throwable exception = ex.getException();
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}
	
	public void hideButtonClose() {
		buttonClose.setVisible(false);
	}
	
	/**
	 * Hands out either the export button or the calculate button so a caller can place or trigger
	 * it outside this panel.
	 */
	public JButton getSuiteButtons(final boolean isExport) {
		if (isExport) {
			return buttonExport;
		} else {
			return buttonCalculate;
		}
	}
	
	/**
	 * Moves the checkbox text into a separate label with a leading space and clears the checkbox's
	 * own text, so box and title sit side by side. The header is 25 pixels high and between 120
	 * and 180 wide.
	 */
	private JPanel makeTabPanel(JCheckBox checkBox) {
		final String title = " " + checkBox.getText();
		checkBox.setText("");
		checkBox.setOpaque(false);
		JPanel pane = new JPanel();
		pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
		pane.add(checkBox);
		pane.add(new JLabel(title, SwingConstants.LEFT));
		pane.setMinimumSize(new Dimension(120, 25));
		pane.setPreferredSize(new Dimension(150, 25));
		pane.setMaximumSize(new Dimension(180, 25));
		pane.setOpaque(false);
		return pane;
	}
	
	/**
	 * Copies each checkbox state into the panel's array by tab index and gives that same array to
	 * the model.
	 */
	private void checkIncludes() {
		includes[0] = checkAvail.isSelected();
		includes[1] = checkMeanT.isSelected();
		includes[2] = checkMixMant.isSelected();
		includes[3] = checkJk.isSelected();
		includes[4] = checkPareto.isSelected();
		includes[5] = checkRel.isSelected();
		includes[6] = checkFM.isSelected();
		includes[7] = checkEpm.isSelected();
		model.setIncludes(includes);
	}
	
	/**
	 * With showSingleInputDialog false, the dialog is not shown, default input is filled in and no
	 * success message appears. If the dialog does not end OK, nothing is calculated.
	 */
	public void calculate(final boolean showSingleInputDialog) {
		System.out.println("calculando...");
		final KpiClusterReportSingleInputDialog dialog = 
			new KpiClusterReportSingleInputDialog(window, model, kpis);
		if (showSingleInputDialog) {
			dialog.showMe();
		} else {
			dialog.setInputDefault();
		}
		
		if (dialog.isOk()) {
			final KpiClusterReportSingleInput input = dialog.getInput();
			model.setInput(input);
			// model.calculate runs on a worker thread behind an indeterminate progress task, and
			// done runs back on the event thread.
			Utilities.runIndeterminateTask(this, new SwingWorker() {
				@Override
				protected Object doInBackground() throws Exception {
					model.calculate();
					return null;
				}			

				@Override
				public void done() {
					try {
						get();
						model.fireUpdate();
						if (showSingleInputDialog) {
							ModalSuite.showInfo(window, Keys.get("Reporte_Generado"));
						}
						canExport = true;
					} catch (Exception ex) {
						ex.printStackTrace();
						ModalSuite.showWarn(window, ex.getMessage());
					}
				}
			});
		}
	}
    
    private void initComponents() {

        panelCenter = new JPanel();
        tabbedPane = new JTabbedPane();
        tabDispArea = new JPanel();
        tabMeanTimesArea = new JPanel();
        tabMixArea = new JPanel();
        tabJKArea = new JPanel();
        tabParetoArea = new JPanel();
        tabRelArea = new JPanel();
        tabFMArea = new JPanel();
        tabEPMArea = new JPanel();
        panelButtons = new JPanel();
        buttonInfo = new JButton();
        buttonExport = new JButton();
        buttonCalculate = new JButton();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        // Tabs run down the left side in the order they are added below, which is the index order
        // used by initResources and checkIncludes.
        tabbedPane.setTabPlacement(JTabbedPane.LEFT);

        tabDispArea.setLayout(new BoxLayout(tabDispArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Disponibilidad>", tabDispArea);

        tabMeanTimesArea.setLayout(new BoxLayout(tabMeanTimesArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<tiempo Medios>", tabMeanTimesArea);

        tabMixArea.setLayout(new BoxLayout(tabMixArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Mix Mant>", tabMixArea);

        tabJKArea.setLayout(new BoxLayout(tabJKArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Jack Knife>", tabJKArea);

        tabParetoArea.setLayout(new BoxLayout(tabParetoArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Pareto>", tabParetoArea);

        tabRelArea.setLayout(new BoxLayout(tabRelArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Confiabilidad>", tabRelArea);

        tabFMArea.setLayout(new BoxLayout(tabFMArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Modos de falla>", tabFMArea);

        tabEPMArea.setLayout(new BoxLayout(tabEPMArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<EPM>", tabEPMArea);

        panelCenter.add(tabbedPane);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonInfo.setText("Informacion");
        buttonInfo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonInfoActionPerformed(evt);
            }
        });
        panelButtons.add(buttonInfo);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCalculate);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        add(panelButtons, BorderLayout.SOUTH);
    }

    private void buttonInfoActionPerformed(ActionEvent evt) {
    	KpiClusterReportSingleInfoDialog dialog = new KpiClusterReportSingleInfoDialog(window, model.getContext(), model.getLosNode());
    	dialog.showMe();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
    	if (canExport) {
    		export();
    	} else {
    		ModalSuite.showWarn(this, Keys.Sin_datos);
    	}
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
    	calculate(true);
    }

	/**
	 * Disposes the whole window that holds this panel, not only the panel itself.
	 */
	private void buttonCloseActionPerformed(ActionEvent evt) {
    	window.dispose();
    }

    private JButton buttonCalculate;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonInfo;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel tabDispArea;
    private JPanel tabEPMArea;
    private JPanel tabFMArea;
    private JPanel tabJKArea;
    private JPanel tabMeanTimesArea;
    private JPanel tabMixArea;
    private JPanel tabParetoArea;
    private JPanel tabRelArea;
    private JTabbedPane tabbedPane;

}
