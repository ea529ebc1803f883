/*
 * Shows a modal dialog with two clickable colour swatches, one for bars below target and one for
 * bars above it, each opening a colour chooser. The constructor builds the widgets, labels them,
 * then loads the caller's colours, in that order because each step writes to components the
 * previous step created. The caller invokes showMe, which blocks until OK, Cancel or the window
 * frame disposes the dialog. The caller then reads isConfirm and the colour getters.
 */
package cl.cgs.production.ui.report;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ColorConfigDialog extends JDialog {
    
    /**
     * Colour passed in for below-target bars; it is also the chooser's starting colour and the
     * fallback when the chooser is cancelled.
     */
    private final Color inputColorForNegative;
    /**
     * Stays null until the first swatch is clicked, so a caller that confirms without clicking
     * gets null from getNegativeBarColor.
     */
    private Color negativeBarColor;
    /**
     * Set only by the two buttons; closing through the window frame disposes without touching it,
     * so it stays false.
     */
    private boolean confirm = false;
    /**
     * Constructor argument echoed into the checkbox; because the checkbox is hidden, OK reads back
     * the same value.
     */
    private boolean disablePainting = false;
    private final Color inputColorForPositive;
    private Color positiveBarColor;
    
    /** Creates new form ColorConfigDialog */
    public ColorConfigDialog(Window window,Color color1,Color color2, boolean colorear) {
        // APPLICATION_MODAL makes setVisible in showMe block until dispose, so the caller can read
        // results as soon as showMe returns.
        super(window, Keys.Selector_de_colores, Dialog.ModalityType.APPLICATION_MODAL);
        this.inputColorForNegative = color1;
        this.disablePainting=colorear;
        this.inputColorForPositive=color2;
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources(){
        // Labels come from resource lookups here, replacing the placeholder texts set in
        // initComponents.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cancelar);
        buttonOK.setText(Keys.Aceptar);
        checkPaintNegativeBars.setText(Utilities.getString("Desactivar_Achurado"));
        txtColor1.setText(Utilities.getString("Color_barras_produccion_bajo_meta"));
        txtColor2.setText(Utilities.getString("Color_barras_produccion_sobre_meta"));
    }
    
    private void initValues(){
        checkPaintNegativeBars.setSelected(disablePainting);
        // The swatches are already opaque and white from initComponents; these calls replace the
        // white with the caller's colours.
        bgColor1.setOpaque(true);
        bgColor2.setOpaque(true);
        bgColor1.setBackground(inputColorForNegative);
        bgColor2.setBackground(inputColorForPositive);
        // Hiding the checkbox leaves its selection equal to disablePainting, because the user
        // cannot change it.
        checkPaintNegativeBars.setVisible(false);
    }
    
    public void showMe(){
        // The fixed size overrides the packed size, and a null argument centres the dialog on the
        // screen.
        this.setSize(new Dimension(340, 150));
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        jPanel7 = new JPanel();
        txtColor1 = new JLabel();
        bgColor1 = new JLabel();
        jPanel8 = new JPanel();
        txtColor2 = new JLabel();
        bgColor2 = new JLabel();
        panelButtons = new JPanel();
        jPanel6 = new JPanel();
        checkPaintNegativeBars = new JCheckBox();
        jPanel5 = new JPanel();
        buttonOK = new JButton();
        buttonClose = new JButton();

        // DISPOSE_ON_CLOSE ends the modal wait just as the buttons do, but leaves confirm false.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(330, 100));

        panelCenter.setMaximumSize(new Dimension(350, 60));
        panelCenter.setMinimumSize(new Dimension(350, 60));
        panelCenter.setPreferredSize(new Dimension(350, 60));
        // Stacks the two colour rows vertically; each row pairs a label with a 30x30 swatch whose
        // mouse listener opens the matching chooser.
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));

        jPanel7.setMaximumSize(new Dimension(330, 30));
        jPanel7.setMinimumSize(new Dimension(330, 30));
        jPanel7.setPreferredSize(new Dimension(330, 30));
        jPanel7.setLayout(new BoxLayout(jPanel7, BoxLayout.LINE_AXIS));

        txtColor1.setText("Color");
        txtColor1.setMaximumSize(new Dimension(300, 15));
        txtColor1.setPreferredSize(new Dimension(250, 15));
        jPanel7.add(txtColor1);

        // A JLabel paints its background only when opaque, which is what lets the label serve as a
        // colour swatch.
        bgColor1.setBackground(new Color(255, 255, 255));
        bgColor1.setMaximumSize(new Dimension(30, 30));
        bgColor1.setMinimumSize(new Dimension(30, 30));
        bgColor1.setOpaque(true);
        bgColor1.setPreferredSize(new Dimension(30, 30));
        bgColor1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bgColor1MouseClicked(evt);
            }
        });
        jPanel7.add(bgColor1);

        panelCenter.add(jPanel7);

        jPanel8.setMaximumSize(new Dimension(330, 30));
        jPanel8.setMinimumSize(new Dimension(330, 30));
        jPanel8.setPreferredSize(new Dimension(330, 30));
        jPanel8.setLayout(new BoxLayout(jPanel8, BoxLayout.LINE_AXIS));

        txtColor2.setText("Color");
        txtColor2.setMaximumSize(new Dimension(300, 15));
        txtColor2.setPreferredSize(new Dimension(250, 15));
        jPanel8.add(txtColor2);

        bgColor2.setBackground(new Color(255, 255, 255));
        bgColor2.setMaximumSize(new Dimension(30, 30));
        bgColor2.setMinimumSize(new Dimension(30, 30));
        bgColor2.setOpaque(true);
        bgColor2.setPreferredSize(new Dimension(30, 30));
        bgColor2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                bgColor2MouseClicked(evt);
            }
        });
        jPanel8.add(bgColor2);

        panelCenter.add(jPanel8);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setMaximumSize(new Dimension(350, 30));
        panelButtons.setMinimumSize(new Dimension(350, 30));
        panelButtons.setPreferredSize(new Dimension(350, 30));
        // The bottom strip holds the 120-wide checkbox panel, then the 220-wide button panel.
        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.X_AXIS));

        jPanel6.setMaximumSize(new Dimension(120, 30));
        jPanel6.setMinimumSize(new Dimension(120, 30));
        jPanel6.setPreferredSize(new Dimension(120, 30));
        jPanel6.setLayout(new FlowLayout(FlowLayout.LEFT));

        checkPaintNegativeBars.setText("<Disable>");
        jPanel6.add(checkPaintNegativeBars);

        panelButtons.add(jPanel6);

        jPanel5.setMaximumSize(new Dimension(220, 30));
        jPanel5.setMinimumSize(new Dimension(220, 30));
        jPanel5.setPreferredSize(new Dimension(220, 30));
        jPanel5.setLayout(new BoxLayout(jPanel5, BoxLayout.LINE_AXIS));

        buttonOK.setText("<Aceptar>");
        buttonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOKActionPerformed(evt);
            }
        });
        jPanel5.add(buttonOK);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel5.add(buttonClose);

        panelButtons.add(jPanel5);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // pack sizes the dialog from the preferred sizes, but showMe later sets a fixed 340x150.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Colours picked before Cancel remain in the fields, so callers should check isConfirm
        // before using the getters.
        confirm = false;
        dispose();
    }

    /**
     * The colour fields are set by the swatch clicks, not here, so OK only records the checkbox
     * and the confirmation.
     */
    private void buttonOKActionPerformed(ActionEvent evt) {
        disablePainting = checkPaintNegativeBars.isSelected();
        confirm = true;
        dispose();
    }

    private void bgColor1MouseClicked(MouseEvent evt) {
        // The chooser always starts from the caller's colour, not from an earlier pick; a null
        // result means the chooser was cancelled.
        negativeBarColor = JColorChooser.showDialog(null, Keys.Selector_de_colores, inputColorForNegative);
        if (negativeBarColor != null) {
            bgColor1.setBackground(negativeBarColor);
        } else {
            // After a cancelled chooser the field falls back to the input colour rather than
            // staying null.
            negativeBarColor = inputColorForNegative;
        }
    }

    private void bgColor2MouseClicked(MouseEvent evt) {
        positiveBarColor = JColorChooser.showDialog(null, Keys.Selector_de_colores, inputColorForPositive);
        if (positiveBarColor != null) {
            bgColor2.setBackground(positiveBarColor);
        } else {
            positiveBarColor = inputColorForPositive;
        }
    }

    public boolean isConfirm() {
        return confirm;
    }
    public boolean isDisablePainting() {
        return disablePainting;
    }

    public Color getPositiveBarColor() {
        // Null unless the second swatch was clicked at least once.
        return positiveBarColor;
    }


    public Color getNegativeBarColor() {
        return negativeBarColor;
    }


    private JLabel bgColor1;
    private JLabel bgColor2;
    private JButton buttonClose;
    private JButton buttonOK;
    private JCheckBox checkPaintNegativeBars;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JLabel txtColor1;
    private JLabel txtColor2;
    
}
