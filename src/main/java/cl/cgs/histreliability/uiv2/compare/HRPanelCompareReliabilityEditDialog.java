/*
 * A modal dialog that collects a subsystem name, an interval label and three Weibull parameters
 * (alpha, beta, gamma), and on acceptance packs them into a new HRPanelCompareBean. A caller
 * builds it, may call setContext, fills the fields with one of the updateForm overloads, then
 * calls showMe, which blocks until the dialog is disposed; after that, isOk and getBean report the
 * outcome. Accept runs a chain of verifiers on each field, marks failing fields with a red border,
 * and reads the values back from each field's "vdata" client property only when every field
 * passes. Select opens a second dialog built from the context and copies the chosen bean into the
 * fields without accepting it.
 */
package cl.cgs.histreliability.uiv2.compare;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesStringLimitVerifier;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesTextFieldDoubleSetterVerifier;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesTextFieldStringSetterVerifier;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesValueGreaterThanOrEqualToZero;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesValueGreaterThanOrEqualsTo;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesValueGreaterThanZero;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesVerifier;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesVerifierData;
import cl.cgs.histreliability.uiv2.rmesverifier.RmesVerifierUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class HRPanelCompareReliabilityEditDialog extends javax.swing.JDialog {

    /**
     * Assigned in the constructor but never read by any method in this class.
     */
    private final Window window;
    /**
     * The look-and-feel's normal text field border, put back on a field when it passes
     * verification so that an earlier red border is cleared.
     */
    private Border defaultBorder = UIManager.getLookAndFeel().getDefaults().getBorder("TextField.border");
    /**
     * Border placed on any field whose verifier chain fails, so the user can see every rejected
     * field at once.
     */
    private Border errorBorder = new LineBorder(Color.RED);
    /**
     * Source for the Select dialog; while it is null, the Select button does nothing.
     */
    private HRContext context;
    /**
     * Result flag read by callers after showMe returns: set to true only by a fully verified
     * Accept, set to false by Close.
     */
    private boolean ok = false;
    /**
     * Stays null until the first successful Accept, which replaces it with a new instance; Select
     * and updateForm never assign it.
     */
    private HRPanelCompareBean bean = null;

    /**
     * The title comes from Keys.Agregar, and APPLICATION_MODAL makes setVisible block the calling
     * thread until dispose. initComponents must run first, because the two later init methods
     * dereference the widgets it creates.
     */
    public HRPanelCompareReliabilityEditDialog(Window window) {
        super(window, Keys.Agregar, ModalityType.APPLICATION_MODAL);
        this.window = window;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the angle-bracket placeholder texts set in initComponents with localized strings;
     * the "Weibull" heading is not in this list and keeps its fixed text.
     */
    private void initI18NResources() {
        labelInfoKey.setText(Keys.get("Informacion"));
        labelSubsystemKey.setText(Keys.get("Subsistema"));
        labelIntervalKey.setText(Keys.get("Intervalo"));
        labelAlphaKey.setText(Keys.get("Alfa"));
        labelBetaKey.setText(Keys.get("Beta"));
        labelGammaKey.setText(Keys.get("Gamma"));
        buttonSelect.setText(Keys.get("Seleccionar"));
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));
    }

    /**
     * The single space keeps the error label non-empty, so its row keeps its height before any
     * message appears. Each field is registered with the shared error label and the name it
     * reports in messages; the gamma field is registered under the "Mu" key.
     */
    private void initValues() {
        labelErrorMessage.setText(" ");
        labelErrorMessage.setForeground(Color.RED);
        RmesVerifierUtils.init(textSubsystem, Keys.get("Subsistema"), labelErrorMessage);
        RmesVerifierUtils.init(textInterval, Keys.get("Intervalo"), labelErrorMessage);
        RmesVerifierUtils.init(textAlpha, Keys.get("Alpha"), labelErrorMessage);
        RmesVerifierUtils.init(textBeta, Keys.get("Beta"), labelErrorMessage);
        RmesVerifierUtils.init(textGamma, Keys.get("Mu"), labelErrorMessage);
    }

    /**
     * Call this before showMe if the Select button should work.
     */
    public void setContext(HRContext context) {
        this.context = context;
    }

    /**
     * Prepares the dialog for a new entry: the text fields are blanked and gamma is reset to "0",
     * the same default initComponents sets. Borders and the error label are left as they are.
     */
    public void updateForm() {
        textSubsystem.setText("");
        textInterval.setText("");
        textAlpha.setText("");
        textBeta.setText("");
        textGamma.setText("0");
    }

    /**
     * The fixed 400x400 size replaces the size computed by pack(), and a null argument centres the
     * dialog on the screen. Because the dialog is modal, this call returns only after Accept,
     * Close or the window's close box disposes the dialog.
     */
    public void showMe() {
        setSize(400, 400);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Meaningful only after showMe returns.
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Returns null if Accept never succeeded; otherwise returns the bean built by the latest
     * successful Accept.
     */
    public HRPanelCompareBean getBean() {
        return bean;
    }

    /**
     * Runs every given verifier on one field through RmesVerifierUtils.verifyAll, then sets the
     * border from the combined result. The local ok shadows the dialog's field of the same name,
     * so checking a field never changes the dialog's result.
     */
    private boolean verify(JTextField text, RmesVerifier... verifiers) {
        boolean ok = RmesVerifierUtils.verifyAll(text, verifiers);
        Border border = ok ? defaultBorder : errorBorder;
        text.setBorder(border);
        return ok;
    }

    // El valor de gamma debe estar entre 0 (inclusive) y 10 (exclusive).
    private class GammaVerifier implements RmesVerifier {

        @Override
        public void verify(JComponent c) {
            // Expects the field's vdata value to be a Double already, which holds when this
            // verifier runs after the double setter in the Accept chain. For example, 9.99 passes
            // and clears the message, while 10 fails with "<field name>: " followed by the
            // localized text.
            RmesVerifierData vdata = (RmesVerifierData) c.getClientProperty("vdata");
            Double gamma = (Double) vdata.getValue();
            if (gamma >= 0 && gamma < 10) {
                vdata.setOk(true);
                vdata.setErrorMessage("");
            } else {
                vdata.setOk(false);
                vdata.setErrorMessage(vdata.getName() + ": " + Keys.get("El_valor_debe_ser_menor_que_10"));
            }
        }
    }

    /**
     * Fills the fields from an existing bean. Alpha and beta are formatted by
     * RmesNumberFormat.format2 with 4, and gamma with 2. It changes neither ok nor the stored
     * bean, so values loaded this way become the result only after the user presses Accept and
     * they pass verification.
     */
    public void updateForm(HRPanelCompareBean bean) {
        textSubsystem.setText(bean.getSubsystem());
        textInterval.setText(bean.getInterval());
        double alphaDouble = bean.getAlpha();
        double betaDouble = bean.getBeta();
        double gammaDouble = bean.getGamma();
        String alpha = RmesNumberFormat.format2(4, alphaDouble);
        String beta = RmesNumberFormat.format2(4, betaDouble);
        String gamma = RmesNumberFormat.format2(2, gammaDouble);
        textAlpha.setText(alpha);
        textBeta.setText(beta);
        textGamma.setText(gamma);
    }

    /**
     * Standalone launch on the event thread with no owner and no context, so Select is inert here.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {

                HRPanelCompareReliabilityEditDialog dialog = new HRPanelCompareReliabilityEditDialog(null);
                // windowClosed fires after dispose(), which Accept, Close and the close box all
                // reach, so any of them ends the JVM in this launcher.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosed(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.showMe();
            }
        });
    }

    /**
     * Builds the widgets with placeholder texts that are overwritten later. The centre panel uses
     * GroupLayout, the error label sits below it in the content area, and the button bar at the
     * bottom holds Select on the left and Accept/Close on the right.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel4 = new javax.swing.JLabel();
        panelContentArea = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        labelInfoKey = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        labelSubsystemKey = new javax.swing.JLabel();
        textSubsystem = new javax.swing.JTextField();
        labelIntervalKey = new javax.swing.JLabel();
        textInterval = new javax.swing.JTextField();
        labelAlphaKey = new javax.swing.JLabel();
        textAlpha = new javax.swing.JTextField();
        labelBetaKey = new javax.swing.JLabel();
        textBeta = new javax.swing.JTextField();
        labelGammaKey = new javax.swing.JLabel();
        textGamma = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        panelErrorMessageArea = new javax.swing.JPanel();
        labelErrorMessage = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        buttonSelect = new javax.swing.JButton();
        panelButtonsRight = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        jLabel4.setText("jLabel4");

        // Closing through the window frame disposes the dialog without touching ok, so a dialog
        // closed this way on first use reads as not accepted.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        panelContentArea.setLayout(new java.awt.BorderLayout());

        labelInfoKey.setText("<Informacion>");

        labelSubsystemKey.setText("<Subsistema>");

        labelIntervalKey.setText("<Intervalo>");

        labelAlphaKey.setText("<Alpha>");

        textAlpha.setHorizontalAlignment(JTextField.RIGHT);

        labelBetaKey.setText("<Beta>");

        textBeta.setHorizontalAlignment(JTextField.RIGHT);

        labelGammaKey.setText("<Gamma>");

        textGamma.setHorizontalAlignment(JTextField.RIGHT);
        // Gamma starts at zero, the lower bound its verifiers accept.
        textGamma.setText("0");

        jLabel7.setText("Weibull");

        GroupLayout panelCenterLayout = new GroupLayout(panelCenter);
        panelCenter.setLayout(panelCenterLayout);
        // Labels form one column and fields another. Alpha, beta and gamma fields are fixed at 114
        // pixels wide; the subsystem field is 214, and the interval field stretches with its
        // column.
        panelCenterLayout.setHorizontalGroup(
            panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelCenterLayout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelCenterLayout.createSequentialGroup()
                        .addComponent(labelInfoKey)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(panelCenterLayout.createSequentialGroup()
                        .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jLabel7)
                            .addGroup(panelCenterLayout.createSequentialGroup()
                                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(labelBetaKey)
                                    .addComponent(labelGammaKey)
                                    .addComponent(labelAlphaKey))
                                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(panelCenterLayout.createSequentialGroup()
                                        .addGap(59, 59, 59)
                                        .addComponent(textAlpha, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, panelCenterLayout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(textGamma, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(textBeta, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)))))
                            .addComponent(jSeparator1)
                            .addGroup(panelCenterLayout.createSequentialGroup()
                                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(labelSubsystemKey, GroupLayout.Alignment.TRAILING)
                                    .addComponent(labelIntervalKey))
                                .addGap(32, 32, 32)
                                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(textSubsystem, GroupLayout.PREFERRED_SIZE, 214, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(textInterval)))
                            .addComponent(jSeparator2))
                        .addContainerGap(54, Short.MAX_VALUE))))
        );
        // Each label is baseline-aligned with its field except in the alpha row, which uses
        // leading alignment. The large gaps separate the identification block from the Weibull
        // block.
        panelCenterLayout.setVerticalGroup(
            panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelCenterLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(labelInfoKey)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelSubsystemKey)
                    .addComponent(textSubsystem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelIntervalKey)
                    .addComponent(textInterval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(44, 44, 44)
                .addComponent(jLabel7)
                .addGap(2, 2, 2)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(textAlpha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelAlphaKey))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelBetaKey)
                    .addComponent(textBeta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelCenterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelGammaKey)
                    .addComponent(textGamma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(65, Short.MAX_VALUE))
        );
        panelContentArea.add(panelCenter, java.awt.BorderLayout.CENTER);

        panelErrorMessageArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Design-time text only; initValues replaces it with a single space.
        labelErrorMessage.setText("<error>");
        panelErrorMessageArea.add(labelErrorMessage);

        panelContentArea.add(panelErrorMessageArea, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelContentArea, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        buttonSelect.setText("<Seleccionar>");
        buttonSelect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSelectActionPerformed(evt);
            }
        });

        panelButtonsLeft.add(buttonSelect);

        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });

        panelButtonsRight.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtonsRight.add(buttonClose);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its preferred layout, although showMe later forces 400x400.
        pack();
    }//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // All five verify calls run while the array is built, so every field is checked and gets
        // its border even when an earlier field fails; chaining them with && would stop at the
        // first failure and leave later fields unmarked. The limits are: subsystem up to 128
        // characters, interval up to 64, alpha greater than 0, beta at least 0.15, and gamma at
        // least 0 and also within GammaVerifier's range.
        boolean[] oks = {
            verify(textSubsystem,
            new RmesTextFieldStringSetterVerifier(),
            new RmesStringLimitVerifier(128)),
            verify(textInterval,
            new RmesTextFieldStringSetterVerifier(),
            new RmesStringLimitVerifier(64)),
            verify(textAlpha,
            new RmesTextFieldDoubleSetterVerifier(),
            new RmesValueGreaterThanZero()),
            verify(textBeta,
            new RmesTextFieldDoubleSetterVerifier(),
            new RmesValueGreaterThanOrEqualsTo(0.15)),
            verify(textGamma,
            new RmesTextFieldDoubleSetterVerifier(),
            new RmesValueGreaterThanOrEqualToZero(),
            new GammaVerifier())
        };
        // Logical AND of the five results; the loop stops at the first false.
        boolean bigOk = true;
        for (boolean ok : oks) {
            if (!ok) {
                bigOk = false;
                break;
            }
        }
        // On any failure, the dialog stays open and ok and bean keep their previous values, so the
        // user can correct the fields and press Accept again.
        if (bigOk) {
            // Reads back the values the verifier chains left in each field's vdata. The casts rely
            // on the string setter chains storing a String and the double setter chains storing a
            // Double.
            String subsystem = (String) ((RmesVerifierData) textSubsystem.getClientProperty("vdata")).getValue();
            String interval = (String) ((RmesVerifierData) textInterval.getClientProperty("vdata")).getValue();
            double alpha = (Double) ((RmesVerifierData) textAlpha.getClientProperty("vdata")).getValue();
            double beta = (Double) ((RmesVerifierData) textBeta.getClientProperty("vdata")).getValue();
            // The gamma value is held in a local named mu and stored with setGamma.
            double mu = (Double) ((RmesVerifierData) textGamma.getClientProperty("vdata")).getValue();
            // A new bean is created on each successful Accept. ok is set before dispose(), so when
            // the caller's blocked showMe returns, it already sees true.
            bean = new HRPanelCompareBean();
            bean.setSubsystem(subsystem);
            bean.setInterval(interval);
            bean.setAlpha(alpha);
            bean.setBeta(beta);
            bean.setGamma(mu);
            ok = true;
            dispose();
        }
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Marks the dialog as not accepted but leaves any bean from an earlier Accept in place;
     * dispose() releases the caller blocked in showMe.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    /**
     * Returns at once without a context. Otherwise, it opens a modal select dialog owned by this
     * one and waits for it. A confirmed choice is only copied into the fields through updateForm;
     * the local bean shadows the field, so the choice still has to pass Accept's verification
     * before it becomes the result.
     */
    private void buttonSelectActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSelectActionPerformed
        if (context == null) {
            return;
        }
        HRPanelCompareReliabilitySelectDialog dialog = new HRPanelCompareReliabilitySelectDialog(this, context);
        dialog.updateForm();
        dialog.showMe();
        if (dialog.isOk()) {
            HRPanelCompareBean bean = dialog.getBean();
            updateForm(bean);
        }
    }//GEN-LAST:event_buttonSelectActionPerformed

// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonSelect;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JLabel labelAlphaKey;
    private javax.swing.JLabel labelBetaKey;
    /**
     * Shared by all five fields for their verification messages.
     */
    private javax.swing.JLabel labelErrorMessage;
    private javax.swing.JLabel labelGammaKey;
    private javax.swing.JLabel labelInfoKey;
    private javax.swing.JLabel labelIntervalKey;
    private javax.swing.JLabel labelSubsystemKey;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelContentArea;
    private javax.swing.JPanel panelErrorMessageArea;
    private javax.swing.JTextField textAlpha;
    private javax.swing.JTextField textBeta;
    private javax.swing.JTextField textGamma;
    private javax.swing.JTextField textInterval;
    private javax.swing.JTextField textSubsystem;
    // End of variables declaration//GEN-END:variables
}
