/*
 * Shows a modal 3×3 grid of buttons from which the user picks where a chart label should sit
 * around its point, and returns the choice as a JFreeChart TextAnchor. The call order is:
 * construct with the anchor currently in use, call showMe, which blocks until the dialog is
 * disposed, then read getSelectedTxtAnchor. Each position button stores the anchor opposite its
 * place in the grid and closes the dialog. The previous anchor is mapped back the other way only
 * to choose which button starts with focus.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.border.LineBorder;

import org.jfree.ui.TextAnchor;

public class ChartLabelPositionDialog extends javax.swing.JDialog {

    /**
     * Stays null unless a position button is pressed, so closing with Cerrar or the window's close
     * box yields null, which callers must treat as no choice.
     */
    private TextAnchor selectedTxtAnchor;

    /**
     * Read only by setFocusOnSelectedButton; a null value focuses the center button.
     */
    private TextAnchor previousTxt;

    public ChartLabelPositionDialog(java.awt.Window parent, String title, TextAnchor previousTxt) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until dispose runs.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        setTitle(title);
        this.previousTxt = previousTxt;
        // initComponents must run first because initValues configures the buttons it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        buttonClose.setText(Keys.Cerrar);

        // Configuracion color
        mainPanel.setOpaque(true);
        // The opaque white panel is the background that shows through the transparent buttons
        // below.
        mainPanel.setBackground(Color.WHITE);

        // With no fill of its own, each button shows only its black line border, so the grid reads
        // as outlined cells.
        button1TOP_LEFT.setOpaque(false);
        button1TOP_LEFT.setContentAreaFilled(false);
        button1TOP_LEFT.setBackground(Color.WHITE);
        button1TOP_LEFT.setBorder(new LineBorder(Color.BLACK));

        button2TOP_CENTER.setOpaque(false);
        button2TOP_CENTER.setContentAreaFilled(false);
        button2TOP_CENTER.setBackground(Color.WHITE);
        button2TOP_CENTER.setBorder(new LineBorder(Color.BLACK));

        button3TOP_RIGHT.setOpaque(false);
        button3TOP_RIGHT.setContentAreaFilled(false);
        button3TOP_RIGHT.setBackground(Color.WHITE);
        button3TOP_RIGHT.setBorder(new LineBorder(Color.BLACK));

        button4CENTER_LEFT.setOpaque(false);
        button4CENTER_LEFT.setContentAreaFilled(false);
        button4CENTER_LEFT.setBackground(Color.WHITE);
        button4CENTER_LEFT.setBorder(new LineBorder(Color.BLACK));

        button5CENTER.setOpaque(false);
        button5CENTER.setContentAreaFilled(false);
        button5CENTER.setBackground(Color.WHITE);
        button5CENTER.setBorder(new LineBorder(Color.BLACK));

        button5CENTER.setBorder(new LineBorder(Color.BLACK));

        button6CENTER_RIGHT.setOpaque(false);
        button6CENTER_RIGHT.setContentAreaFilled(false);
        button6CENTER_RIGHT.setBackground(Color.WHITE);
        button6CENTER_RIGHT.setBorder(new LineBorder(Color.BLACK));

        button7BOTTOM_LEFT.setOpaque(false);
        button7BOTTOM_LEFT.setContentAreaFilled(false);
        button7BOTTOM_LEFT.setBackground(Color.WHITE);
        button7BOTTOM_LEFT.setBorder(new LineBorder(Color.BLACK));

        button8BOTTOM_CENTER.setOpaque(false);
        button8BOTTOM_CENTER.setContentAreaFilled(false);
        button8BOTTOM_CENTER.setBackground(Color.WHITE);
        button8BOTTOM_CENTER.setBorder(new LineBorder(Color.BLACK));

        button9BOTTOM_RIGHT.setOpaque(false);
        button9BOTTOM_RIGHT.setContentAreaFilled(false);
        button9BOTTOM_RIGHT.setBackground(Color.WHITE);
        button9BOTTOM_RIGHT.setBorder(new LineBorder(Color.BLACK));

        // mover el foco al seleccionado
        setFocusOnSelectedButton();

        // The top-left button stores BOTTOM_RIGHT: JFreeChart puts the text's bottom-right corner
        // on the anchor point, so the label extends up and to the left. setAction also replaces
        // the "<pos1>" placeholder with the action's name, and dispose ends the modal wait in
        // showMe.
        button1TOP_LEFT.setAction(new SimpleAction(Keys.get("Izquierda_Superior")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.BOTTOM_RIGHT;
                dispose();
            }
        });
        // BOTTOM_CENTER places the text centered directly above the point.
        button2TOP_CENTER.setAction(new SimpleAction(Keys.get("Arriba")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.BOTTOM_CENTER;
                dispose();
            }
        });
        button3TOP_RIGHT.setAction(new SimpleAction(Keys.get("Derecha_Superior")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.BOTTOM_LEFT;
                dispose();
            }
        });
        // CENTER_RIGHT places the text to the left of the point, at the same height.
        button4CENTER_LEFT.setAction(new SimpleAction(Keys.get("Izquierda")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.CENTER_RIGHT;
                dispose();
            }
        });
        // The center button is the only one whose anchor matches its own grid position.
        button5CENTER.setAction(new SimpleAction(Keys.get("Centro")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.CENTER;
                dispose();
            }
        });
        button6CENTER_RIGHT.setAction(new SimpleAction(Keys.get("Derecha")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.CENTER_LEFT;
                dispose();
            }
        });
        // The bottom row uses TOP_ anchors, which hang the text below the point.
        button7BOTTOM_LEFT.setAction(new SimpleAction(Keys.get("Izquierda_Inferior")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.TOP_RIGHT;
                dispose();
            }
        });
        button8BOTTOM_CENTER.setAction(new SimpleAction(Keys.get("Abajo")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.TOP_CENTER;
                dispose();
            }
        });
        button9BOTTOM_RIGHT.setAction(new SimpleAction(Keys.get("Derecha_Inferior")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedTxtAnchor = TextAnchor.TOP_LEFT;
                dispose();
            }
        });
    }

    /**
     * The fixed 400×350 size replaces the size computed by pack, and a null parent for
     * setLocationRelativeTo centers the dialog on the screen. Because the dialog is modal, this
     * call returns only after the dialog is disposed, when getSelectedTxtAnchor can be read.
     */
    public void showMe() {
        setSize(400, 350);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Inverts the mapping used by the button actions, turning the stored anchor back into the
     * button that produces it; for example, TOP_RIGHT focuses the bottom-left button. An anchor
     * other than the nine handled here leaves focus unchanged.
     */
    private void setFocusOnSelectedButton() {
        if (previousTxt == null) {
            button5CENTER.requestFocus();
        } else if (previousTxt
                == TextAnchor.BOTTOM_RIGHT) {
            button1TOP_LEFT.requestFocus();
        } else if (previousTxt
                == TextAnchor.BOTTOM_CENTER) {
            button2TOP_CENTER.requestFocus();
        } else if (previousTxt
                == TextAnchor.BOTTOM_LEFT) {
            button3TOP_RIGHT.requestFocus();
        } else if (previousTxt
                == TextAnchor.CENTER_RIGHT) {
            button4CENTER_LEFT.requestFocus();
        } else if (previousTxt
                == TextAnchor.CENTER) {
            button5CENTER.requestFocus();
        } else if (previousTxt
                == TextAnchor.CENTER_LEFT) {
            button6CENTER_RIGHT.requestFocus();
        } else if (previousTxt
                == TextAnchor.TOP_RIGHT) {
            button7BOTTOM_LEFT.requestFocus();
        } else if (previousTxt
                == TextAnchor.TOP_CENTER) {
            button8BOTTOM_CENTER.requestFocus();
        } else if (previousTxt == TextAnchor.TOP_LEFT) {
            button9BOTTOM_RIGHT.requestFocus();
        }
    }

    /**
     * Returns null when the dialog was closed without choosing a position.
     */
    public TextAnchor getSelectedTxtAnchor() {
        return selectedTxtAnchor;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        button1TOP_LEFT = new javax.swing.JButton();
        button2TOP_CENTER = new javax.swing.JButton();
        button3TOP_RIGHT = new javax.swing.JButton();
        button4CENTER_LEFT = new javax.swing.JButton();
        button5CENTER = new javax.swing.JButton();
        button6CENTER_RIGHT = new javax.swing.JButton();
        button7BOTTOM_LEFT = new javax.swing.JButton();
        button8BOTTOM_CENTER = new javax.swing.JButton();
        button9BOTTOM_RIGHT = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        buttonClose = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog just as Cerrar does, leaving the
        // selection null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The negative gaps of -1 make neighbouring cells overlap by one pixel, so adjacent
        // borders draw as a single line.
        mainPanel.setLayout(new java.awt.GridLayout(3, 3, -1, -1));

        // Placeholder texts are overwritten when initValues assigns the actions.
        button1TOP_LEFT.setText("<pos1>");
        mainPanel.add(button1TOP_LEFT);

        button2TOP_CENTER.setText("<pos2>");
        mainPanel.add(button2TOP_CENTER);

        button3TOP_RIGHT.setText("<pos3>");
        mainPanel.add(button3TOP_RIGHT);

        button4CENTER_LEFT.setText("<pos4>");
        mainPanel.add(button4CENTER_LEFT);

        button5CENTER.setText("<pos5>");
        mainPanel.add(button5CENTER);

        button6CENTER_RIGHT.setText("<pos6>");
        mainPanel.add(button6CENTER_RIGHT);

        button7BOTTOM_LEFT.setText("<pos7>");
        mainPanel.add(button7BOTTOM_LEFT);

        button8BOTTOM_CENTER.setText("<pos8>");
        mainPanel.add(button8BOTTOM_CENTER);

        button9BOTTOM_RIGHT.setText("<pos9>");
        mainPanel.add(button9BOTTOM_RIGHT);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        buttonClose.setText("<cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // The packed size is later overridden by setSize in showMe.
        pack();
    }

    /**
     * Disposes without setting a selection, so getSelectedTxtAnchor returns null.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton button1TOP_LEFT;
    private javax.swing.JButton button2TOP_CENTER;
    private javax.swing.JButton button3TOP_RIGHT;
    private javax.swing.JButton button4CENTER_LEFT;
    private javax.swing.JButton button5CENTER;
    private javax.swing.JButton button6CENTER_RIGHT;
    private javax.swing.JButton button7BOTTOM_LEFT;
    private javax.swing.JButton button8BOTTOM_CENTER;
    private javax.swing.JButton button9BOTTOM_RIGHT;
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel panelButtons;

}
