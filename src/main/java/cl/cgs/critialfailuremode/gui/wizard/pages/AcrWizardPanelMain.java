/*
 * Hosts a multi-page Swing wizard for one failure mode's root-cause analysis inside a parent
 * dialog. The screen has a top strip of link-like labels, a deck of numbered page cards and
 * Previous/Next buttons. Nothing works until setContextWizard runs: it builds pages 0 to 6 in
 * panelCenter and registers each one in the wizard context's page map under its panel number. It
 * also prepares page 7 on a separate intro card, which the Start button leaves. Navigation moves
 * PAGE_NUMBER to the nearest page whose showPanel() is true, and showPage refreshes dependent
 * pages, switches the card and updates the buttons and the "page X of Y" label.
 */
package cl.cgs.critialfailuremode.gui.wizard.pages;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.CfmJackKnifeDialog;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.template.AcrWizardPanelPageInterface;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AcrWizardPanelMain extends JPanel {

    private static final PluginLogger log = PluginServices.getLogger(AcrWizardPanelMain.class);

    /**
     * Shared state for all pages, including the page map that getPage reads. It must be set
     * through setContextWizard before any navigation or showPage call.
     */
    private AcrWizardContext contextWizard;
    private AcrWizardPanelPage0 panelPage0;
    private AcrWizardPanelPage1 panelPage1;
    private AcrWizardPanelPage2 panelPage2;
    private AcrWizardPanelPage3 panelPage3;
    private AcrWizardPanelPage4 panelPage4;
    private AcrWizardPanelPage5 panelPage5;
    private AcrWizardPanelPage6 panelPage6;
    private AcrWizardPanelPage7 template;

    /**
     * Dialog that owns this panel; closeAction switches it back to its main card.
     */
    private CfmJackKnifeDialog parentDialog;
    private CriticalFailureActionPlan actionPlan;

    /**
     * Application-level GUI context, passed to pages 3, 4, 5 and 7 and used by goNext to reach the
     * critical failure manager.
     */
    private AcrGuiContext context;

    /**
     * Number of the page currently shown, despite the constant-style name. goNext and goPrev move
     * it and then call showPage, which never sets it itself.
     */
    private int PAGE_NUMBER = 0;

    /**
     * Creates new form AcrWizardPanelMain
     */
    public AcrWizardPanelMain(CfmJackKnifeDialog parentDialog, AcrGuiContext context) {

	// Components must exist before initStuff and i18n touch the labels and buttons. The pages
	// themselves are built later, by setContextWizard.
	initComponents();

	this.parentDialog = parentDialog;
	this.context = context;

	initStuff();
	i18n();
    }

    /**
     * Shows or hides both navigation buttons together; setEnableButtons still changes whether they
     * are enabled.
     */
    public void setButtonsArrowVisible(boolean visible) {
	buttonNext.setVisible(visible);
	buttonPrev.setVisible(visible);
    }

    private void initStuff() {
	// The five-whys breadcrumb label starts hidden and gets the same bold blue style as the RCA
	// label; callers reach it through getLabelArrowWhyTable.
	labelArrowWhyTable.setVisible(false);
	labelArrowWhyTable.setFont(new Font("Dialog", Font.BOLD, 18));
	labelArrowWhyTable.setForeground(Color.BLUE);
    }

    private void i18n() {
	// Replaces the designer's fixed Spanish button texts with texts looked up by key.
	buttonStart.setText(Keys.get("Empezar"));
	buttonPrev.setText(Keys.get("Anterior"));
	buttonNext.setText(Keys.get("Siguiente"));
    }

    public void setContextWizard(final AcrWizardContext contextWizard) {
	// Rebuilds the whole wizard for the given context, so calling this again replaces the previous
	// pages.
	this.contextWizard = contextWizard;

	init();

    }

    public void setActionPlan(CriticalFailureActionPlan ap) {
	this.actionPlan = ap;
    }

    public CriticalFailureActionPlan getActionPlan() {
	return actionPlan;
    }

    private void init() {

	// Set first so the dialog is already available from the context; goNext later uses it as the
	// owner of the virtual-causes dialog.
	contextWizard.setParentDialog(parentDialog);

	// Clears the deck so a repeated init does not stack duplicate cards.
	panelCenter.removeAll();

	// Each page is added as a card named by its panel number as text and put in the map under the
	// same number, so showPage's Integer.toString lookup and getPage agree.
	panelPage1 = new AcrWizardPanelPage1(contextWizard);
	panelCenter.add(panelPage1, panelPage1.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage1.getPanelNumber(), panelPage1);

	panelPage2 = new AcrWizardPanelPage2(contextWizard);
	panelCenter.add(panelPage2, panelPage2.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage2.getPanelNumber(), panelPage2);

	panelPage3 = new AcrWizardPanelPage3(contextWizard, context);
	panelCenter.add(panelPage3, panelPage3.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage3.getPanelNumber(), panelPage3);

	panelPage4 = new AcrWizardPanelPage4(contextWizard, context);
	panelCenter.add(panelPage4, panelPage4.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage4.getPanelNumber(), panelPage4);

	panelPage5 = new AcrWizardPanelPage5(contextWizard, context);
	panelCenter.add(panelPage5, panelPage5.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage5.getPanelNumber(), panelPage5);

	panelPage6 = new AcrWizardPanelPage6(contextWizard);
	panelCenter.add(panelPage6, panelPage6.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage6.getPanelNumber(), panelPage6);

	// Page 0 is built after the other pages are registered and becomes the first page shown.
	panelPage0 = new AcrWizardPanelPage0(contextWizard);
	panelCenter.add(panelPage0, panelPage0.getPanelNumberAsString());
	contextWizard.getMapPages().put(panelPage0.getPanelNumber(), panelPage0);

	// showPage calls updatePageSelector on page 0, so page 0 must exist before this call. Page 7
	// is not in the map yet at this point.
	PAGE_NUMBER = panelPage0.getPanelNumber();
	showPage(PAGE_NUMBER);

	contextWizard.setMainPanel(this);

	labelFmName.setText(contextWizard.getFailureMode().getName());

	// The hand cursor on hover marks the Jack Knife label as clickable; its click handler is wired
	// in initComponents.
	labelClose.addMouseListener(new ListenerMouseChangeCursorOnHover(labelClose, Cursor.HAND_CURSOR));

	// Overwrites the designer's fixed "-> RCA" text with the translated form.
	labelRCA.setText("->" + Keys.get("RCA"));

	// Page 7 is set up last, and the intro card is shown before any page card.
	updateTemplate();
    }

    public JLabel getLabelJackKnife() {
	return labelClose;
    }

    public void showPage(int numberFixed) {

	// Refreshes pages whose content depends on earlier input before switching to them. Page 4
	// redraws its Ishikawa view, page 5 first redraws page 4's view and then rebuilds its own
	// rows, and page 7 updates only if the context holds a template.
	if (numberFixed == AcrWizardPanelPage4.PANEL_NUMBER) {
	    AcrWizardPanelPage4 page4 = ((AcrWizardPanelPage4) contextWizard.getPage(AcrWizardPanelPage4.PANEL_NUMBER));
	    page4.updateIshikawaView();
	}
	if (numberFixed == AcrWizardPanelPage5.PANEL_NUMBER) {
	    AcrWizardPanelPage4 page4 = ((AcrWizardPanelPage4) contextWizard.getPage(AcrWizardPanelPage4.PANEL_NUMBER));
	    page4.updateIshikawaView();

	    AcrWizardPanelPage5 page5 = ((AcrWizardPanelPage5) contextWizard.getPage(AcrWizardPanelPage5.PANEL_NUMBER));
	    page5.setRows();
	}

	if (numberFixed == AcrWizardPanelPage7.PANEL_NUMBER && contextWizard.getPanelTemplate() != null) {
	    contextWizard.getPanelTemplate().update();
	    contextWizard.getPanelTemplate().setTitleAndShowButtons();
	}

	// The card name is the page number as text, which matches how init and updateTemplate
	// registered the cards.
	CardLayout layout = (CardLayout) panelCenter.getLayout();
	layout.show(panelCenter, Integer.toString(numberFixed));

	setEnableButtons(numberFixed);

	// Page 0's selector is refreshed on every switch, whichever page is shown.
	panelPage0.updatePageSelector();

	updatePageXofY(numberFixed);
    }

    public JLabel getLabelRCA() {
	return labelRCA;
    }

    /**
     * Builds the "page X of Y" label from the pages that currently report showPanel() true, taken
     * in the map's iteration order.
     */
    private void updatePageXofY(int numberFixed) {

	if (numberFixed == AcrWizardPanelPage0.PANEL_NUMBER) {
	    labelPageNumber.setText(" ");

	    return;
	}

	List<AcrWizardPanelPageInterface> listShowPages = new ArrayList<>();
	for (AcrWizardPanelPageInterface page : contextWizard.getMapPages().values()) {
	    if (page.showPanel()) {
		listShowPages.add(page);
	    }
	}
	// Takes the count of visible pages minus one as Y and the zero-based list index as X. When the
	// map yields a visible page 0 first, the label therefore counts the other pages from 1.
	// Example: with pages 0, 1, 2 and 4 visible, page 4 sits at index 3 and reads "Pagina 3 de 3".
	int totalPages = listShowPages.size() - 1;

	AcrWizardPanelPageInterface page = contextWizard.getMapPages().get(numberFixed);
	if (page != null) {
	    int numberShow = listShowPages.indexOf(page);

	    if (numberShow > -1) {
		String text = Keys.get("Pagina") + " " + numberShow + " " + Keys.get("de") + " " + totalPages;
		labelPageNumber.setText(text);

	    } else {
		// Reached when the requested page currently hides itself, since it is then missing from
		// the list.
		log.error("Pagina activa no encontrada!!: " + numberShow);
	    }
	} else {
	    log.error("Pagina no encontrada!!!!: " + numberFixed);
	}

    }

    public void setEnableButtons(int pageNumber) {

	// Next and Previous are enabled only if a visible page exists in that direction.
	buttonNext.setEnabled(existsNextPage(pageNumber));
	buttonPrev.setEnabled(existsPrevtPage(pageNumber));
    }

    /**
     * Scans upward from the following number until getPage returns null, so a gap in the numbering
     * ends the search. Example: from page 5 with page 6 hidden, it checks 6, then 7, and returns
     * true if page 7 is registered and visible.
     */
    private boolean existsNextPage(int pageNumber) {
	pageNumber = ++pageNumber;
	while (contextWizard.getPage(pageNumber) != null) {

	    if (contextWizard.getPage(pageNumber).showPanel()) {
		return true;
	    }
	    pageNumber++;

	}
	return false;
    }

    /**
     * Mirror of existsNextPage going downward; from page 1 it checks page 0, then stops at -1
     * unless a page is registered there.
     */
    private boolean existsPrevtPage(int pageNumber) {
	pageNumber = pageNumber - 1;
	while (contextWizard.getPage(pageNumber) != null) {

	    if (contextWizard.getPage(pageNumber).showPanel()) {
		return true;
	    }
	    pageNumber--;
	}

	return false;
    }

    private void updateTemplate() {

	// Page 7 goes into the intro card's panelTemplate rather than panelCenter; the Start button
	// later moves it into the deck.
	template = new AcrWizardPanelPage7(contextWizard, context);

	panelTemplate.removeAll();
	panelTemplate.add(template, template.getPanelNumberAsString());

	// Registering it in the map makes it reachable by Next and counted in the page label.
	contextWizard.getMapPages().put(template.getPanelNumber(), template);
	contextWizard.setPanelTemplate(template);

	CardLayout layout = (CardLayout) panelCards.getLayout();
	layout.show(panelCards, "TEMPLATE");
    }

    public void goNext() {

	// Leaving page 4 is blocked while its Ishikawa panel yields no generated diagram, and the
	// click then does nothing.
	if (PAGE_NUMBER == AcrWizardPanelPage4.PANEL_NUMBER) {
	    AcrWizardPanelPage4 page4panel = (AcrWizardPanelPage4) contextWizard.getIshikawaPanel();

	    IshikawaNodo node = page4panel.getIshikawaPanel().obtenerDiagramaGenerado();
	    if (node == null) {
		return;
	    }
	}

	// Advances to the next page whose showPanel() is true. If there is none, PAGE_NUMBER stops at
	// the first number with no page; setEnableButtons normally disables Next in that case.
	for (PAGE_NUMBER = PAGE_NUMBER + 1; contextWizard.getPage(PAGE_NUMBER) != null;) {
	    if (contextWizard.getPage(PAGE_NUMBER).showPanel()) {

		break;
	    }
	    PAGE_NUMBER++;
	}

	// Entering page 4 needs at least one cause for the selected failure mode in the selected
	// subsystem, either configured cause codes or temporary virtual ones.
	if (PAGE_NUMBER == AcrWizardPanelPage4.PANEL_NUMBER) {

	    CriticalFailureManager cfmManager = context.getCfmManager();
	    CriticalFailureMode selectedCfm = cfmManager.getContextWizard().getFailureMode();

	    List<String> listCauses = cfmManager.getChain().getSimocaManager()
		    .getCausesCodes(cfmManager.getSelectedSubsystem().getNickname(), selectedCfm.getId());

	    if (listCauses.isEmpty() && cfmManager.getListCausesVirtual().isEmpty()) {
		// Keeps asking until a virtual cause exists. A Yes answer opens the dialog for adding
		// them, but only when the failure mode is found; otherwise the question simply repeats.
		while (cfmManager.getListCausesVirtual().isEmpty()) {
		    int ok = Utilities.showYesNoQuestion(this,
			    Keys.get("El_Modo_de_Falla_no_cuenta_con_causas_asociadas_al_equipo._Para_proceder_con_el_reporte_se_requiere_configurar_causas._¿Desea_agregar_causas_temporales?"));

		    if (ok == JOptionPane.OK_OPTION) {
			FailureModeRf failureMode = cfmManager.getChain().getSimocaManager()
				.getFailureMode(selectedCfm.getId());
			if (failureMode != null) {
			    AcrWizDialogVirtualCauses dialog = new AcrWizDialogVirtualCauses(contextWizard.getParentDialog(), cfmManager);

			    dialog.showMe();

			}
		    } else {
			// Steps back by one number and returns before showPage, so the displayed card and the
			// buttons stay as they were.
			PAGE_NUMBER--;
			return;
		    }

		}
	    }
	}

	showPage(PAGE_NUMBER);
    }

    public void goPrev() {
	// Moves to the nearest lower page that is visible, stopping at the first missing number, and
	// then shows it.
	PAGE_NUMBER = PAGE_NUMBER - 1;

	while (contextWizard.getPage(PAGE_NUMBER) != null) {

	    if (contextWizard.getPage(PAGE_NUMBER).showPanel()) {

		break;
	    }
	    PAGE_NUMBER--;

	}

	showPage(PAGE_NUMBER);
    }

    public void closeAction() {
	// Needs setContextWizard to have run, since the page fields are null before that. Saves pages
	// 0 to 6 in order, then returns the parent dialog to its main card.
	panelPage0.saveData();
	panelPage1.saveData();
	panelPage2.saveData();
	panelPage3.saveData();
	panelPage4.saveData();
	panelPage5.saveData();
	panelPage6.saveData();

	parentDialog.showCard(parentDialog.CARD_MAIN, true);
    }

    public void addLabelToIndex(JLabel label) {
	// Appends a breadcrumb label to the top strip, after the existing ones.
	panelIndex.add(label);
    }

    public JLabel getLabelArrowWhyTable() {
	return labelArrowWhyTable;
    }

    public void removeLabelFromIndex(JLabel label) {
	panelIndex.remove(label);
	Utilities.updateComponent(panelIndex);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelIndex = new javax.swing.JPanel();
        labelClose = new javax.swing.JLabel();
        labelRCA = new javax.swing.JLabel();
        labelArrowWhyTable = new javax.swing.JLabel();
        panelCards = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jPanel9 = new javax.swing.JPanel();
        labelFmName = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        buttonStart = new javax.swing.JButton();
        panelTemplate = new javax.swing.JPanel();
        jPanel7 = new javax.swing.JPanel();
        panelArrows = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        panelEastTemplate = new javax.swing.JPanel();
        scrollTemplate = new javax.swing.JScrollPane();
        panelSouth = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        buttonPrev = new javax.swing.JButton();
        buttonNext = new javax.swing.JButton();
        jPanel11 = new javax.swing.JPanel();
        labelPageNumber = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        panelIndex.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // A plain label styled as a link back to the Jack Knife report; clicks go to
        // labelCloseMouseClicked.
        labelClose.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
        labelClose.setText("Jack Knife");
        labelClose.setToolTipText(Keys.get("Volver_a_reporte_Jack_Knife"));
        labelClose.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                labelCloseMouseClicked(evt);
            }
        });
        panelIndex.add(labelClose);

        labelRCA.setFont(new java.awt.Font("Dialog", Font.BOLD, 18));
        labelRCA.setForeground(java.awt.Color.blue);
        // Placeholder text; init replaces it with the translated form.
        labelRCA.setText("-> RCA");
        panelIndex.add(labelRCA);

        labelArrowWhyTable.setText("->"+Keys.get("Metodologia_de_los_cinco_por_que"));
        panelIndex.add(labelArrowWhyTable);

        add(panelIndex, java.awt.BorderLayout.NORTH);

        panelCards.setLayout(new java.awt.CardLayout());

        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.Y_AXIS));

        jPanel5.setLayout(new javax.swing.BoxLayout(jPanel5, javax.swing.BoxLayout.Y_AXIS));
        jPanel5.add(jPanel8);

        labelFmName.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24));
        // Placeholder that init replaces with the failure mode's name.
        labelFmName.setText("nombre modo de falla");
        jPanel9.add(labelFmName);

        jPanel5.add(jPanel9);

        jPanel4.add(jPanel5);

        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonStart.setText("Empezar");
        buttonStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonStartActionPerformed(evt);
            }
        });
        jPanel6.add(buttonStart);

        jPanel4.add(jPanel6);

        jPanel2.add(jPanel4, java.awt.BorderLayout.NORTH);

        panelTemplate.setLayout(new javax.swing.BoxLayout(panelTemplate, javax.swing.BoxLayout.LINE_AXIS));
        jPanel2.add(panelTemplate, java.awt.BorderLayout.CENTER);

        jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        jPanel2.add(jPanel7, java.awt.BorderLayout.SOUTH);

        // Intro card holding the failure mode name, the Start button and the template panel.
        panelCards.add(jPanel2, "TEMPLATE");

        panelArrows.setLayout(new java.awt.BorderLayout());

        // Deck of numbered page cards; init fills it and showPage switches between them.
        panelCenter.setLayout(new java.awt.CardLayout());
        panelArrows.add(panelCenter, java.awt.BorderLayout.CENTER);

        panelEastTemplate.setLayout(new javax.swing.BoxLayout(panelEastTemplate, javax.swing.BoxLayout.LINE_AXIS));
        panelEastTemplate.add(scrollTemplate);

        panelArrows.add(panelEastTemplate, java.awt.BorderLayout.EAST);

        panelSouth.setLayout(new javax.swing.BoxLayout(panelSouth, javax.swing.BoxLayout.Y_AXIS));

        buttonPrev.setText("<Atras>");
        buttonPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPrevActionPerformed(evt);
            }
        });
        jPanel3.add(buttonPrev);

        buttonNext.setText("<Siguiente>");
        buttonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNextActionPerformed(evt);
            }
        });
        jPanel3.add(buttonNext);

        panelSouth.add(jPanel3);

        labelPageNumber.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
        // Placeholder that updatePageXofY replaces on every page switch.
        labelPageNumber.setText("Página X de Y");
        jPanel11.add(labelPageNumber);

        panelSouth.add(jPanel11);

        panelArrows.add(panelSouth, java.awt.BorderLayout.SOUTH);

        // Card with the page deck and the navigation buttons, shown after Start.
        panelCards.add(panelArrows, "MAIN");

        add(panelCards, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonNextActionPerformed
	goNext();
    }//GEN-LAST:event_buttonNextActionPerformed

    private void buttonPrevActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPrevActionPerformed
	goPrev();
    }//GEN-LAST:event_buttonPrevActionPerformed

    private void buttonStartActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonStartActionPerformed
	// Moves page 7 into the page deck under its number so showPage can switch to it. A Swing
	// component has only one parent, so it leaves panelTemplate.
	panelCenter.add(template, template.getPanelNumberAsString());

	CardLayout layout = (CardLayout) panelCards.getLayout();
	layout.show(panelCards, "MAIN");
    }//GEN-LAST:event_buttonStartActionPerformed

    private void labelCloseMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_labelCloseMouseClicked
	// Only a confirming answer runs closeAction; otherwise the wizard stays open.
	int ok = Utilities.showYesNoQuestion(this,
		Keys.get("Si_vuelve_a_la_ventana_de_Jack_Knife_sin_haber_finalizado_y_guardado_los_datos_estos_se_perderan_¿Esta_seguro?"));

	if (ok == JOptionPane.OK_OPTION) {
	    closeAction();
	}

    }//GEN-LAST:event_labelCloseMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonNext;
    private javax.swing.JButton buttonPrev;
    private javax.swing.JButton buttonStart;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JLabel labelArrowWhyTable;
    private javax.swing.JLabel labelClose;
    private javax.swing.JLabel labelFmName;
    private javax.swing.JLabel labelPageNumber;
    private javax.swing.JLabel labelRCA;
    private javax.swing.JPanel panelArrows;
    private javax.swing.JPanel panelCards;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelEastTemplate;
    private javax.swing.JPanel panelIndex;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JPanel panelTemplate;
    private javax.swing.JScrollPane scrollTemplate;
    // End of variables declaration//GEN-END:variables
}
