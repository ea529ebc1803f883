/*
 * Builds the last wizard page, which hosts a template view made from the wizard and GUI contexts
 * and offers PDF export and a save-and-finish action. Its title and both buttons stay generic and
 * hidden until setTitleAndShowButtons is called, and update rebuilds the template view. Export
 * runs in order through a file chooser, an export-settings dialog and a footer dialog, then
 * exports with a header built from page 0's title. Cancelling any of these steps returns with no
 * message. Finishing asks for confirmation, passes the context to the action plan, saves the
 * Ishikawa data, closes the main panel and saves through the parent dialog.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.export.AcrWizExporterHeaderInfo;
import cl.cgs.critialfailuremode.gui.wizard.export.AcrWizPdfExporter;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardTemplatePanelMain;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Vista final del wizard ACR: muestra la estructura del template a llenar
 * y permite exportar el informe a PDF o guardar los cambios.
 */

public class AcrWizardPanelPage7 extends JPanel implements
		AcrWizardPanelPageInterface {

	/** Global data object. */
	private final AcrWizardContext contextWizard;
	/**
	 * GUI context passed to the template view and read for the selected interval in the export
	 * header.
	 */
	private final AcrGuiContext context;

	/** Indica si se añade (true) o no (false) el panel correspondiente al informe PDF. */
	private transient boolean showPanel = true;

	/**
	 * Returned by getPanelNumber.
	 */
	public static final int PANEL_NUMBER = 7;

	/**
	 * update needs both contexts, so it runs only after they are assigned. The buttons are hidden
	 * here until setTitleAndShowButtons reveals them.
	 */
	public AcrWizardPanelPage7(AcrWizardContext contextWizard, AcrGuiContext context) {
		initComponents();

		this.contextWizard = contextWizard;
		this.context = context;
		update();
		i18n();
		
		buttonExport.setVisible(false);		
		buttonFinalize.setVisible(false);		
	}

	
	private void i18n() {
		// Generic title that stays until setTitleAndShowButtons replaces it.
		this.labelTitle.setText(Keys.get("Estructura_del_template_a_llenar"));
		this.buttonExport.setText(Keys.Exportar);
		this.buttonFinalize.setText(Keys.get("Guardar"));
	}

	
	/**
	 * Replaces the generic title with the report title and the failure mode name, and reveals both
	 * action buttons.
	 */
	public void setTitleAndShowButtons(){
		this.labelTitle.setText(this.getTitulo());
		this.labelFm.setText(contextWizard.getFailureMode().getName());		
		buttonExport.setVisible(true);		
		buttonFinalize.setVisible(true);
	
	}
	

	/**
	 * Remueve todos los componentes graficos del panel del template y agrega
	 * un nuevo <i>AcrWizardTemplatePanelMain</i>.
	 */
	public final void update() {
		// Clearing first keeps repeated calls from stacking several template views side by side.
		this.panelTemplate.removeAll();
		AcrWizardTemplatePanelMain ac = new AcrWizardTemplatePanelMain(this.contextWizard, this.context);
		this.panelTemplate.add(ac);
	}


	
    /**
     * Retorna el título que tendra la vista en el estado actual.
     * 
     * @return <i>String</i> Título a setear.
     *
     */
    public String getTitulo() {
        return Keys.get("Informe_ACR");
    }
	
    /**
     * Exporta el informe a PDF en el archivo elegido por el usuario,
     * con la configuración y pie de página indicados en los diálogos correspondientes.
     */
	public void exportAction() {
		PdfFileFilter pdfFilter = new PdfFileFilter();

		// Opens in the last folder stored in Configuration.
		JFileChooser fc = new JFileChooser(Configuration.getInstance()
				.getLastFolder());
		// Only the PDF filter is offered, so the filter read back after approval is that filter.
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(pdfFilter);
		ExportConfigDialog exConfDialog;
		Window parentDialog = this.contextWizard.getParentDialog();
		// Any result other than approval skips straight to the final return.
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

			// Builds the target file from the user's choice and the filter's extension.
			File file = Utilities.getExportableFile(fc.getSelectedFile(),fileFilter.getExtension());

			try {
				if (fileFilter.equals(pdfFilter)) {
					// Export-settings dialog; its orientation and logo choices feed the exporter
					// below. Cancelling it stops the export silently.
					exConfDialog = new ExportConfigDialog(parentDialog, true,
							true, MainConfig.getInstance().getActualFlavor().isAndina());// Se muestra la configuración de exportación
					exConfDialog.showMe();
					if (!exConfDialog.isOk()) {
						return;
					}

					PdfExporterFooterConfig footerConfig;

					// Footer dialog, shown only after the settings dialog was accepted; cancelling
					// it also stops silently.
					footerConfig = new PdfExporterFooterConfig(parentDialog);
					footerConfig.showMe();

					if (!footerConfig.isOk()) {
						return;
					}

					// Header title is page 0's title, or "Template" when that title is empty, plus
					// the interval selected in the GUI context.
					AcrWizExporterHeaderInfo inputExportData = new AcrWizExporterHeaderInfo(
							contextWizard.getPage(AcrWizardPanelPage0.PANEL_NUMBER).getTitulo().equals("") ? "Template" : //Si es que no hay título en la primera página
								contextWizard.getPage(AcrWizardPanelPage0.PANEL_NUMBER).getTitulo(),
							this.context.getCfmManager().selectedInterval);

					// Casts the parent window, so the parent must be a JDialog or this throws
					// ClassCastException.
					AcrWizPdfExporter exporter = new AcrWizPdfExporter(
							(JDialog) parentDialog, inputExportData, contextWizard, // Se crea el exportador.
							exConfDialog.isVertical(),
							exConfDialog.hasLogo(), exConfDialog.hasVertImg());

					// Footer name and date come from static fields of PdfExporterInfoFooter.
					exporter.export(file, PdfExporterInfoFooter.nameFooter,
							PdfExporterInfoFooter.dateFooter);
				}

				// Reached only when the export finished without an ExporterException.
				Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
				return;

			} catch (ExporterException ex) {
				// Inspects the wrapped cause: a FileNotFoundException gets an invalid-file-name
				// message, and anything else shows the exporter's own user message.
				Throwable exception = ex.getException();
				if (exception instanceof FileNotFoundException) {
					Utilities
							.showWarn(
									this,
									Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					Utilities.showWarn(this, ex.getUserMsg());
				}
				return;
			}
		}
		return;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel11 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        labelTitle = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        labelFm = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonFinalize = new javax.swing.JButton();
        panelMain = new javax.swing.JPanel();
        panelTemplate = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        jPanel11.setLayout(new javax.swing.BoxLayout(jPanel11, javax.swing.BoxLayout.Y_AXIS));

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.Y_AXIS));

        labelTitle.setFont(new java.awt.Font("Lucida Grande", java.awt.Font.BOLD, 36)); // NOI18N
        labelTitle.setText("TITULO");
        jPanel1.add(labelTitle);

        jPanel3.add(jPanel1);

        labelFm.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
        jPanel2.add(labelFm);

        jPanel3.add(jPanel2);

        jPanel11.add(jPanel3);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        jPanel5.add(buttonExport);

        buttonFinalize.setText("<Finalizar>");
        buttonFinalize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonFinalizeActionPerformed(evt);
            }
        });
        jPanel5.add(buttonFinalize);

        jPanel11.add(jPanel5);

        add(jPanel11, java.awt.BorderLayout.NORTH);

        panelMain.setLayout(new java.awt.BorderLayout());

        panelTemplate.setMinimumSize(new java.awt.Dimension(100, 100));
        panelTemplate.setLayout(new javax.swing.BoxLayout(panelTemplate, javax.swing.BoxLayout.LINE_AXIS));
        panelMain.add(panelTemplate, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        panelMain.add(panelButtons, java.awt.BorderLayout.SOUTH);

        add(panelMain, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonExportActionPerformed
		this.exportAction();
	}// GEN-LAST:event_buttonExportActionPerformed

	private void buttonFinalizeActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_buttonFinalizeActionPerformed
		// JOptionPane.OK_OPTION and YES_OPTION are both 0, so answering Yes passes this check.
		int opt = Utilities.showYesNoQuestion(this.contextWizard.getParentDialog(), Keys.get("Se_finalizara_el_proceso_y_los_cambios_seran_guardados._¿Esta_seguro?"));
		if(opt == JOptionPane.OK_OPTION) { //Acciones a realizar antes de salir del modo de trabajo del panel
			// The action plan gets the failure mode and context before the Ishikawa data is saved
			// and the main panel is closed. The list of failure modes with Ishikawa data is read
			// only after that and passed to saveAction.
			CriticalFailureActionPlan actionPlan = this.contextWizard.getMainPanel().getActionPlan();
			actionPlan.setContext(this.contextWizard.getFailureMode(), this.contextWizard);
			
			this.contextWizard.getParentDialog().saveIshikawaData(contextWizard);
			this.contextWizard.getMainPanel().closeAction();

			List<CriticalFailureMode> listFmsWithIshikawas = this.contextWizard.getParentDialog().getListFmWithIshikawa();
	
			//Finalizar diálogo
			this.contextWizard.getParentDialog().saveAction(listFmsWithIshikawas);
		}
	}// GEN-LAST:event_buttonFinalizeActionPerformed



	// Variables declaration - do not modify
	private javax.swing.JButton buttonExport;
	private javax.swing.JButton buttonFinalize;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel11;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JLabel labelFm;
	private javax.swing.JLabel labelTitle;
	private javax.swing.JPanel panelButtons;
	private javax.swing.JPanel panelMain;
	private javax.swing.JPanel panelTemplate;
	// End of variables declaration

	/**
	 * @return the showPanel
	 */
	public boolean showPanel() {
		// Read by the wizard to decide whether this page goes into the report.
		return showPanel;
	}

	/**
	 * Unlike page 6, this page has no checkbox to keep in step, so only the flag changes.
	 */
	public void setShowPanel(boolean show) {
		this.showPanel = show;
	}

	@Override
	public int getPanelNumber() {
		return PANEL_NUMBER;
	}

	@Override
	public String getPanelNumberAsString() {
		return Integer.toString(this.getPanelNumber());
	}
	
	/**
	 * Nothing on this page is editable, so there is nothing to write to the context.
	 */
	@Override
	public void saveData() {
		//No hay data que guardar en esta vista
	}
}
