/*
 * Builds a form for choosing a date range and a version option. It has two date choosers labelled
 * Desde and Hasta, a pair of radio buttons for v1.0 and v2.0, and Aceptar and Cerrar buttons. The
 * constructor lays out the empty containers first and then inserts the choosers and groups the
 * radios, so the panels must exist before initValues runs. Callers read the choosers and the
 * chosen version through the getters, and they reach the buttons through getters to react to
 * clicks.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.components.RmesPanelDateTimeChooser;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;

public class MainHiddenHistoricCalculatePanel extends javax.swing.JPanel {

    private IInterval fullInterval;
    private RmesPanelDateTimeChooser chooserFrom;
    private RmesPanelDateTimeChooser chooserTo;

    public MainHiddenHistoricCalculatePanel(IInterval fullInterval) {
        this.fullInterval = fullInterval;
        initComponents();
        initValues();
    }

    private void initValues() {
        chooserFrom = new RmesPanelDateTimeChooser("dd-MM-yyyy");
        // Index 0 puts the label first and the chooser goes at index 1 after it, so under the
        // left-aligned FlowLayout each row reads label then field.
        panelFrom.add(new JLabel("Desde"), 0);
        this.panelFrom.add(chooserFrom, 1);

        chooserTo = new RmesPanelDateTimeChooser("dd-MM-yyyy");
        panelTo.add(new JLabel("Hasta"), 0);
        this.panelTo.add(chooserTo, 1);

        // Grouping makes the two radios mutually exclusive. Preselecting v1.0 means one of them is
        // selected before the user acts, which getSelectedVersion relies on.
        ButtonGroup group = new ButtonGroup();
        group.add(this.radioVersion01);
        group.add(this.radioVersion02);
        radioVersion01.setSelected(true);

        radioVersion01.setToolTipText("Propagacion Version 1.0");
        radioVersion02.setToolTipText("Propagacion Version 2.2");
    }

    public RmesPanelDateTimeChooser getChooserFrom() {
        return chooserFrom;
    }

    public RmesPanelDateTimeChooser getChooserTo() {
        return chooserTo;
    }

    /**
     * Maps the grouped radios to a number: 1 when v1.0 is selected, otherwise 2.
     */
    public int getSelectedVersion() {
        return this.radioVersion01.isSelected() ? 1 : 2;
    }

    /**
     * Values other than 1 and 2 fall back to v1.0, e.g. setSelectedVersion(3) followed by
     * getSelectedVersion() returns 1.
     */
    public void setSelectedVersion(int version) {
        if (version == 1) {
            this.radioVersion01.setSelected(true);
        } else if (version == 2) {
            this.radioVersion02.setSelected(true);
        } else {
            this.radioVersion01.setSelected(true);
        }
    }

    /**
     * The panel's own listener on this button calls an empty handler, so any effect of a click
     * comes from listeners registered by whoever holds this reference.
     */
    public JButton getButtonClose() {
        return buttonClose;
    }

    /**
     * As with the close button, the internal handler does nothing, so click behavior comes from
     * listeners added through this getter.
     */
    public JButton getButtonOk() {
        return buttonOk;
    }

    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelFrom = new javax.swing.JPanel();
        panelTo = new javax.swing.JPanel();
        panelRadio = new javax.swing.JPanel();
        labelVersion = new javax.swing.JLabel();
        radioVersion01 = new javax.swing.JRadioButton();
        radioVersion02 = new javax.swing.JRadioButton();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.PAGE_AXIS));

        // A maximum height of 50 stops BoxLayout from stretching each row vertically, while the
        // very large width lets the row fill horizontally.
        panelFrom.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelFrom.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelCenter.add(panelFrom);

        panelTo.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelTo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelCenter.add(panelTo);

        panelRadio.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelRadio.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelVersion.setText("Version");
        panelRadio.add(labelVersion);

        radioVersion01.setText("v1.0");
        panelRadio.add(radioVersion01);

        radioVersion02.setText("v2.0");
        panelRadio.add(radioVersion02);

        panelCenter.add(panelRadio);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("Aceptar");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel labelVersion;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelFrom;
    private javax.swing.JPanel panelRadio;
    private javax.swing.JPanel panelTo;
    private javax.swing.JRadioButton radioVersion01;
    private javax.swing.JRadioButton radioVersion02;
}
