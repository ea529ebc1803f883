/*
 * A modal three-step wizard that edits a working copy of a metric-types configuration and writes
 * it back to the caller's object only when the user confirms. The constructor duplicates the
 * caller's buffer into bufferBuffer, and every step panel is built on that same copy, so edits
 * carry from step to step. configure swaps the panel shown in splitContent for the current State
 * and sets which buttons are enabled. Next and Back move the state and call configure; Ok copies
 * bufferBuffer into buffer through update. Step panels write their help text into the shared
 * StyledDocument, and each panel placed in splitContent must implement TypesWizardNotifier,
 * because the dialog casts it to call stopAndSave and check.
 */
package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class TypesWizardDialog extends JDialog {

    /**
     * Wizard steps in the order OPTIONAL, PRODUCTIVE, OPERATIVE; configure maps each one to a
     * panel and a button setup, and Next and Back move one step along this order.
     */
    private static enum State {
        OPTIONAL,
        PRODUCTIVE,
        OPERATIVE
    }
    /**
     * Current step; it starts at OPTIONAL and is changed only by the Next and Back handlers.
     */
    private State state;
    /**
     * Caller's configuration; it is written only in buttonOkActionPerformed, so Close or the
     * window close button leave it unchanged.
     */
    private ConfigurationMetricTypes buffer;
    /**
     * Working copy made with duplicate() in the constructor; every step panel receives and edits
     * this object, and the Default button reloads it.
     */
    private ConfigurationMetricTypes bufferBuffer;
    /**
     * Created in initValues and exposed through getContext and getDocument, so step panels can
     * write their descriptions into textpaneDesc.
     */
    private StyleContext context;
    private StyledDocument document;

    /**
     * Order matters: bufferBuffer must be set before initValues, because configure passes it to
     * the first panel. initComponents must also create the widgets that initI18NResources relabels
     * and that configure fills.
     */
    public TypesWizardDialog(Window window, ConfigurationMetricTypes buffer) {
        super(window, Keys.get("Configuracion_de_tipos"), Dialog.ModalityType.APPLICATION_MODAL);
        state = State.OPTIONAL;
        this.buffer = buffer;
        this.bufferBuffer = (ConfigurationMetricTypes) buffer.duplicate();

        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts from initComponents with localized ones from Keys, so it must
     * run after initComponents.
     */
    private void initI18NResources() {
        super.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        buttonOk.setText(Keys.Aceptar);
        buttonOk.setToolTipText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
        buttonClose.setToolTipText(Keys.Cerrar);

        buttonBack.setText("<" + Keys.get("Anterior"));
        buttonBack.setToolTipText(Keys.get("Saltar_al_paso_anterior"));
        buttonNext.setText(Keys.get("Siguiente") + " >");
        buttonNext.setToolTipText(Keys.get("Saltar_al_paso_siguiente"));

        buttonDefault.setText(Keys.Defecto);
        buttonDefault.setToolTipText(Keys.get("Cargar_propiedades_por_defecto"));
        Utilities.setTitledBorderText(splitDesc, Keys.get("Descripcion"));
    }

    /**
     * The document has to exist before configure(State.OPTIONAL), because the optional panel's
     * initValues fetches it through getDocument and writes into it.
     */
    private void initValues() {
        context = new StyleContext();
        document = new DefaultStyledDocument(context);
        textpaneDesc.setDocument(document);
        textpaneDesc.setEditable(false);

        configure(State.OPTIONAL);

        LatexIconCreator.create("");
    }

    /**
     * Commits any pending edit in the current step panel before bufferBuffer is read. When
     * splitContent is empty it does nothing; otherwise its first child must be a
     * TypesWizardNotifier.
     */
    private void stopCellEditing() {
        if (splitContent.getComponentCount() > 0) {
            TypesWizardNotifier listener = (TypesWizardNotifier) splitContent.getComponent(0);
            listener.stopAndSave();
        }
    }

    /**
     * Commits the outgoing panel's edits, then replaces it with a new panel for the given step,
     * built on the shared bufferBuffer. Back is disabled on the first step and Next on the last.
     * Ok is enabled only on OPERATIVE and Default only on OPTIONAL, which matches the state checks
     * in their handlers.
     */
    private void configure(State state) {
        if (splitContent.getComponentCount() > 0) {
            TypesWizardNotifier listener = (TypesWizardNotifier) splitContent.getComponent(0);
            listener.stopAndSave();
        }
        splitContent.removeAll();

        switch (state) {
            case OPTIONAL: {
                splitContent.add(new TypesWizardOptionalTypesPanel(this, bufferBuffer));
                buttonBack.setEnabled(false);
                buttonNext.setEnabled(true);
                buttonOk.setEnabled(false);

                buttonDefault.setEnabled(true);
                break;
            }
            case PRODUCTIVE: {
                splitContent.add(new TypesWizardBasicTimesPanel(this, bufferBuffer));
                buttonBack.setEnabled(true);
                buttonNext.setEnabled(true);
                buttonOk.setEnabled(false);

                buttonDefault.setEnabled(false);
                break;
            }
            case OPERATIVE: {
                splitContent.add(new TypesWizardOptionalMeanTimesTypesPanel(this, bufferBuffer));
                buttonBack.setEnabled(true);
                buttonNext.setEnabled(false);
                buttonOk.setEnabled(true);

                buttonDefault.setEnabled(false);
                break;
            }
        }
        // Refreshes splitContent after its child has been replaced.
        splitContent.updateUI();
    }

    /**
     * Shows the dialog at a fixed 1050x500 size, centered on the screen; since it is
     * APPLICATION_MODAL, setVisible blocks until the dialog is disposed.
     */
    public void showMe() {
        setSize(1050, 500);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public StyledDocument getDocument() {
        return document;
    }

    public StyleContext getContext() {
        return context;
    }

    /**
     * Builds a vertical split with the step panel (splitContent) on top, its divider at 300 px,
     * and the read-only description pane below. The Default button sits bottom-left and Back,
     * Next, Ok and Close are right-aligned. The bracketed texts are placeholders that
     * initI18NResources replaces.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        splitArea = new JSplitPane();
        splitContent = new JPanel();
        splitDesc = new JPanel();
        scrollDesc = new JScrollPane();
        textpaneDesc = new JTextPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        buttonDefault = new JButton();
        panelButtons = new JPanel();
        buttonBack = new JButton();
        buttonNext = new JButton();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog without touching buffer, the same as the Close
        // button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        splitArea.setDividerLocation(300);
        splitArea.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitArea.setOneTouchExpandable(true);

        splitContent.setLayout(new BoxLayout(splitContent, BoxLayout.LINE_AXIS));
        splitArea.setLeftComponent(splitContent);

        splitDesc.setBorder(BorderFactory.createTitledBorder("<Descripcion>"));
        splitDesc.setLayout(new BoxLayout(splitDesc, BoxLayout.LINE_AXIS));

        scrollDesc.setViewportView(textpaneDesc);

        splitDesc.add(scrollDesc);

        splitArea.setRightComponent(splitDesc);

        panelCenter.add(splitArea);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        jPanel1.setLayout(new BorderLayout());

        buttonDefault.setText("<Defecto>");
        buttonDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDefaultActionPerformed(evt);
            }
        });
        jPanel2.add(buttonDefault);

        jPanel1.add(jPanel2, BorderLayout.WEST);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonBack.setText("< Anterior");
        buttonBack.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonBackActionPerformed(evt);
            }
        });
        panelButtons.add(buttonBack);

        buttonNext.setText("Siguiente >");
        buttonNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonNextActionPerformed(evt);
            }
        });
        panelButtons.add(buttonNext);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        jPanel1.add(panelButtons, BorderLayout.EAST);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Drops the working copy; buffer stays as it was.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * From OPTIONAL it moves on without validating. From PRODUCTIVE it commits edits and runs
     * check(); if check() throws a SettingsException, it warns the user and stays on the step.
     * OPERATIVE has no next step, so there it only validates. configure(state) runs in every case,
     * so when the step does not change, its panel is rebuilt from bufferBuffer.
     */
    private void buttonNextActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonNextActionPerformed
        TypesWizardNotifier listener = null;
        if (panelCenter.getComponentCount() > 0) {
            listener = (TypesWizardNotifier) splitContent.getComponent(0);
        }
        switch (state) {
            case OPTIONAL:
                state = State.PRODUCTIVE;
                break;
            case PRODUCTIVE:
                try {
                    if (listener != null) {
                        listener.stopAndSave();
                        listener.check();
                    }
                    // Reached only when check() did not throw, so a step that fails validation
                    // blocks the move forward.
                    state = State.OPERATIVE;
                } catch (SettingsException ex) {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
                break;
            case OPERATIVE:
                try {
                    if (listener != null) {
                        listener.stopAndSave();
                        listener.check();
                    }
                } catch (SettingsException ex) {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
        }
        configure(state);
    }//GEN-LAST:event_buttonNextActionPerformed

    /**
     * Moves back one step; on OPTIONAL the state stays the same and configure just rebuilds the
     * first panel.
     */
    private void buttonBackActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonBackActionPerformed
        switch (state) {
            case PRODUCTIVE:
                state = State.OPTIONAL;
                break;
            case OPERATIVE:
                state = State.PRODUCTIVE;
                break;
        }
        configure(state);
    }//GEN-LAST:event_buttonBackActionPerformed

    /**
     * Ok is enabled only on OPERATIVE, so the else branch is reached only if the button setup in
     * configure and this check disagree.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        if (state == State.OPERATIVE) {
            // Must come before update, so that a cell still being edited is included in what is
            // copied into buffer.
            stopCellEditing();
            buffer.update(bufferBuffer);
            dispose();
        } else {
            throw new RuntimeException("Estado del wizard invalido, debe ser 'OPERATIVE' pero fue " + state);
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Resets the working copy to built-in defaults with reloadDefaults, then, if a flavor is
     * active, overlays the metric types loaded for that flavor. The user must confirm first,
     * because current edits are lost. It is allowed only on OPTIONAL, the only step where the
     * button is enabled.
     */
    private void buttonDefaultActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDefaultActionPerformed
        stopCellEditing();
        if (state == State.OPTIONAL) {
            int option = Utilities.showYesNoQuestion(this, Keys.get("Se_perderan_los_cambios_realizados_en_la_seccion_actual") + "\n" + Keys.get("Desea_continuar?"));
            if (option == JOptionPane.YES_OPTION) {
                //Se cargan los valores por defecto de la configuración
                bufferBuffer.reloadDefaults();
                Flavor flavor = MainConfig.getInstance().getActualFlavor();
                // With no active flavor, only the built-in defaults from reloadDefaults remain.
                if (flavor != null) {
                    Configuration flavorDefaults = ConfigurationLoader.load(flavor);
                    bufferBuffer.update(flavorDefaults.getConfigurationMetric().getConfigurationMetricTypes());
                    // The table model reads bufferBuffer on every call, so a refresh is enough to
                    // show the reloaded values.
                    splitContent.updateUI();
                }

            }

        } else {
            throw new RuntimeException("Estado del wizard invalido, debe ser 'ADDITIONAL' pero fue " + state);
        }

    }//GEN-LAST:event_buttonDefaultActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonBack;
    private JButton buttonClose;
    private JButton buttonDefault;
    private JButton buttonNext;
    private JButton buttonOk;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JScrollPane scrollDesc;
    private JSplitPane splitArea;
    private JPanel splitContent;
    private JPanel splitDesc;
    private JTextPane textpaneDesc;
    // End of variables declaration//GEN-END:variables
}
