/*
 * Modal dialog that lets the user pick export options: page orientation, whether to include logos,
 * and whether to include a template image. Each option is shown as a labelled two-choice radio row
 * only when the matching constructor flag asks for it. The constructor must run initComponents
 * before initResources, which creates the radio buttons and localized texts, and both must run
 * before the panel builders place those buttons into defaultPanel. Callers may add components to
 * the panel returned by getOptionalPanel and then call showMe, which blocks because the dialog is
 * application modal. Choices are copied into fields only when Accept is pressed, so after closing,
 * isOk tells whether the other getters hold the user's selection.
 */
package cl.cgs.rmes.exported.config;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Esta clase es responsable de mostrar un diálogo que permitirá al usuario
 * escoger alguna posible configuración posible de aplicar a la exportación.
 */
public class ExportConfigDialog extends JDialog {

    /**
     * Stays false when the dialog is cancelled or closed; it is set, together with the other three
     * flags, only in buttonAcceptActionPerformed.
     */
    private boolean isOk = false;
    private boolean isVertical;
    private boolean hasLogo;
    private boolean hasVertImg;
    private JRadioButton radioVert;
    private JRadioButton radioHor;
    private JRadioButton radioLogo;
    private JRadioButton radioNoLogo;
    private JRadioButton radioImg;
    private JRadioButton radioNoImg;
    private JPanel paneOrientacion;
    private JPanel paneLogo;
    private JPanel paneImg;
    /**
     * Size requested through getOptionalPanel; while it is null, showMe falls back to 420 by 170.
     */
    private Dimension dim;

    //<editor-fold defaultstate="collapsed" desc="Contructores">
    public ExportConfigDialog(Window parent) {
        // Shows the orientation and logo options but not the template image option.
        this(parent, true, true, false);
    }

    public ExportConfigDialog(Window parent, boolean orientation, boolean logos, boolean vertImg) {
        // APPLICATION_MODAL blocks input to the application's other windows and makes
        // setVisible(true) wait until the dialog is disposed.
        super(parent, ModalityType.APPLICATION_MODAL);
        initComponents();
        initResources();
        if (orientation) {
            addPanelOrientacion();
        }
        if (logos) {
            addPanelLogo();
        }
        if (vertImg) {
            addPanelVertImg();
        }
    }

    private void initResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        //Internacionalizando
        setTitle(Keys.Configuracion);
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);
        //Orientación
        radioVert = new JRadioButton(Keys.Vertical);
        radioHor = new JRadioButton(Keys.Horizontal);
        // Each option pair shares a ButtonGroup so only one of the two can be selected. The
        // defaults are vertical, logo yes and image yes.
        ButtonGroup groupOrient = new ButtonGroup();
        groupOrient.add(radioVert);
        groupOrient.add(radioHor);
        radioVert.setSelected(true);
        //Logo
        radioLogo = new JRadioButton(Keys.Si);
        radioNoLogo = new JRadioButton(Keys.No);
        ButtonGroup groupLogo = new ButtonGroup();
        groupLogo.add(radioLogo);
        groupLogo.add(radioNoLogo);
        radioLogo.setSelected(true);
        //Imagen inicial
        radioImg = new JRadioButton(Keys.Si);
        radioNoImg = new JRadioButton(Keys.No);
        ButtonGroup groupImg = new ButtonGroup();
        groupImg.add(radioImg);
        groupImg.add(radioNoImg);
        radioImg.setSelected(true);
    }
//</editor-fold>

    public void showMe() {
        // setSize overrides the size computed by pack in initComponents, and
        // setLocationRelativeTo(null) centers the dialog on the screen. setVisible then blocks
        // until Accept, Cancel or the window close disposes the dialog.
        setSize(dim == null ? new Dimension(420, 170) : dim);
        setLocationRelativeTo(null);//Centrar
        setVisible(true);
    }

    public void disableOrientation() {

    }

    private void addPanelOrientacion() {
        //Panel orientacion
        paneOrientacion = new JPanel();
        // A one-row, three-column grid puts the label, the first choice and the second choice side
        // by side. defaultPanel stacks these rows vertically in the order the constructor adds
        // them.
        paneOrientacion.setLayout(new GridLayout(1, 3));
        JPanel paneOrName = new JPanel();
        paneOrName.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel labOrientacionName = new JLabel("<html><b>" + Keys.Orientacion + "</b></hmtl>");
        paneOrName.add(labOrientacionName);
        JPanel paneOrVert = new JPanel();
        paneOrVert.setLayout(new FlowLayout(FlowLayout.LEFT));
        paneOrVert.add(radioVert);
        JPanel paneOrHor = new JPanel();
        paneOrHor.setLayout(new FlowLayout(FlowLayout.LEFT));
        paneOrHor.add(radioHor);
        paneOrientacion.add(paneOrName);
        paneOrientacion.add(paneOrVert);
        paneOrientacion.add(paneOrHor);
        defaultPanel.add(paneOrientacion);
    }

    private void addPanelLogo() {
        //Panel logo
        paneLogo = new JPanel();
        paneLogo.setLayout(new GridLayout(1, 3));
        JPanel paneOrName = new JPanel();
        paneOrName.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel labLogo = new JLabel("<html><b>" + Keys.get("Incluir_Logos") + "</b></hmtl>");
        paneOrName.add(labLogo);
        JPanel paneLogoYes = new JPanel();
        paneLogoYes.setLayout(new FlowLayout(FlowLayout.LEFT));
        paneLogoYes.add(radioLogo);
        JPanel paneLogoNo = new JPanel();
        paneLogoNo.setLayout(new FlowLayout(FlowLayout.LEFT));
        paneLogoNo.add(radioNoLogo);
        paneLogo.add(paneOrName);
        paneLogo.add(paneLogoYes);
        paneLogo.add(paneLogoNo);
        defaultPanel.add(paneLogo);
    }

    private void addPanelVertImg() {
        //Panel imagen
        paneImg = new JPanel();
        paneImg.setLayout(new GridLayout(1, 3));
        JPanel paneOrName = new JPanel();
        paneOrName.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel labImg = new JLabel("<html><b>" + Keys.get("Incluir_Template") + "</b></hmtl>");
        paneOrName.add(labImg);
        JPanel paneImgYes = new JPanel();
        paneImgYes.setLayout(new FlowLayout(FlowLayout.LEFT));
        paneImgYes.add(radioImg);
        JPanel paneImgNo = new JPanel();
        paneImgNo.setLayout(new FlowLayout(FlowLayout.LEFT));
        paneImgNo.add(radioNoImg);
        paneImg.add(paneOrName);
        paneImg.add(paneImgYes);
        paneImg.add(paneImgNo);
        //Deshabilitar la opción de imagen mientras la orientación sea vertical
        radioImg.setEnabled(false);
        radioNoImg.setEnabled(false);
        defaultPanel.add(paneImg);

        radioVert.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                radioImg.setEnabled(false);
                radioNoImg.setEnabled(false);
            }
        });

        radioHor.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                radioImg.setEnabled(true);
                radioNoImg.setEnabled(true);
            }
        });
    }

    //<editor-fold defaultstate="collapsed" desc="Devolución de variables de configuración">
    public boolean isOk() {
        return isOk;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public boolean hasLogo() {
        return hasLogo;
    }

    public boolean hasVertImg() {
        return hasVertImg;
    }
//</editor-fold>

    public JPanel getOptionalPanel(Dimension newDim) {
        // The stored size is applied on the next showMe, so call this before showing when extra
        // content needs more room.
        dim = newDim;
        return optionalPanel;
    }

    public String[] getColosoTitles(String pluginTitle) {
        String[] headers = {pluginTitle, Keys.get("pdfSubtitle"), Keys.get("pdfDescription")};
        // With nothing added to optionalPanel, the plugin title and the localized subtitle and
        // description are returned unchanged.
        if (optionalPanel.getComponents().length == 0) {
            return headers;
        }
        // Precondition: if optionalPanel has components, the first must be a PdfColosoTitlePanel,
        // otherwise the cast throws ClassCastException.
        PdfColosoTitlePanel headerPanel = (PdfColosoTitlePanel) optionalPanel.getComponent(0);
        headers[0] = headerPanel.getTitle1();
        headers[1] = headerPanel.getTitle2();
        headers[2] = headerPanel.getTitle3();
        return headers;
    }

    /**
     * Disables the logo choice and ties it to orientation: clicking vertical disables it and
     * clicking horizontal enables it. Each call adds another pair of listeners, but they set the
     * same state, so repeating the call changes nothing visible.
     */
    public void setNoRmesLogo() {
        radioLogo.setEnabled(false);
        radioNoLogo.setEnabled(false);
        radioVert.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                radioLogo.setEnabled(false);
                radioNoLogo.setEnabled(false);
            }
        });

        radioHor.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                radioLogo.setEnabled(true);
                radioNoLogo.setEnabled(true);
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        defaultPanel = new javax.swing.JPanel();
        optionalPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // PAGE_AXIS keeps defaultPanel above optionalPanel.
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.PAGE_AXIS));

        defaultPanel.setLayout(new javax.swing.BoxLayout(defaultPanel, javax.swing.BoxLayout.PAGE_AXIS));
        mainPanel.add(defaultPanel);

        optionalPanel.setLayout(new javax.swing.BoxLayout(optionalPanel, javax.swing.BoxLayout.PAGE_AXIS));
        mainPanel.add(optionalPanel);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text, replaced by the localized label in initResources.
        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        buttonPanel.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        buttonPanel.add(buttonCancel);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        // Leaves isOk false so callers can tell the dialog was cancelled.
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        // Reads the radio states at the moment of acceptance, and a disabled pair still reports
        // its last selection.
        isOk = true;
        isVertical = radioVert.isSelected();
        hasLogo = radioLogo.isSelected();
        hasVertImg = radioImg.isSelected();
        dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel defaultPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel optionalPanel;
    // End of variables declaration//GEN-END:variables

}
