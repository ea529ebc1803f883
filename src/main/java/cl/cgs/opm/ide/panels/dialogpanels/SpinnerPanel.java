package cl.cgs.opm.ide.panels.dialogpanels;

import javax.swing.SpinnerModel;

/**
 * Panel showing a label next to a spinner with a caller-supplied model.
 */
public class SpinnerPanel extends javax.swing.JPanel {

    /**
     * Creates new form SpinnerPanel
     */
    public SpinnerPanel(SpinnerModel model, String text) {
        initComponents();
        // A null model, as passed by the no-argument constructor, keeps the spinner's
        // default model; only a supplied model replaces it.
        if (model != null) {
            spinner.setModel(model);
        }
        texto.setText(text);
    }

    public SpinnerPanel() {
        // Empty label text and no specific model.
        this(null,"");
    }

    public Object getValue(){
        return spinner.getValue();
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        texto = new javax.swing.JLabel();
        spinner = new javax.swing.JSpinner();

        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        texto.setText("jLabel1");
        add(texto);
        add(spinner);
    }// </editor-fold>                        

    // Variables declaration - do not modify                     
    private javax.swing.JSpinner spinner;
    private javax.swing.JLabel texto;
    // End of variables declaration                   
}
