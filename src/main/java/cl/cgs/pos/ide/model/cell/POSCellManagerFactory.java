/*
 * Builds cell managers by setting the formatter, renderer and editor in that order; setting the
 * formatter first also creates the exporters that use it.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;

import javax.swing.SpinnerModel;

public class POSCellManagerFactory{    
    public static POSCellManager nonEdit(ADataCellFormatter formatter){
        return nonEdit(formatter, false);
    }
    
    /**
     * Differs from nonEdit only in that the renderer shows a button; neither installs an editor.
     */
    public static POSCellManager editByClick(ADataCellFormatter formatter){
        return nonEdit(formatter, true);
    }
    
    private static POSCellManager nonEdit(ADataCellFormatter formatter, boolean showButton){
        POSCellManager manager = new POSCellManager();
        manager.setFormatter(formatter);
        manager.setRenderer(new POSLabelCellRenderer(formatter, showButton));
        manager.setEditor(null);
        return manager;        
    }
    
    /**
     * The renderer always shows the button; the editor is a text field given the property key and
     * the doubleValue flag.
     */
    public static POSCellManager editByText(ADataCellFormatter formatter, String property, boolean doubleValue){
        POSCellManager manager = new POSCellManager();
        manager.setFormatter(formatter);
        manager.setRenderer(new POSLabelCellRenderer(formatter, true));
        manager.setEditor(new POSTextFieldCellEditor(formatter, property, doubleValue));
        return manager;        
    }
    
    /**
     * Renderer and editor receive the same values array, so the displayed and selectable options
     * match.
     */
    public static POSCellManager editByCombo(ADataCellFormatter formatter, Object[] values){
        POSCellManager manager = new POSCellManager();
        manager.setFormatter(formatter);
        manager.setRenderer(new POSComboCellRenderer(formatter, values));
        manager.setEditor(new POSComboCellEditor(values));
        return manager;
    }
    
     /**
      * One SpinnerModel instance is shared by the renderer and the editor.
      */
     public static POSCellManager editBySpinner(ADataCellFormatter formatter, SpinnerModel model, String property){
        POSCellManager manager = new POSCellManager();
        manager.setFormatter(formatter);
        manager.setRenderer(new POSSpinnerCellRenderer(formatter, model));
        manager.setEditor(new POSSpinnerCellEditor(model, property));
        return manager;
    }
     
     
     /**
      * The property text becomes the label shown in the check editor's pop-up dialog.
      */
     public static POSCellManager editByCheck(ADataCellFormatter formatter, String property){
        POSCellManager manager = new POSCellManager();
        manager.setFormatter(formatter);
        manager.setRenderer(new POSCheckCellRenderer(formatter));
        manager.setEditor(new POSCheckCellEditor(property));
        return manager;
    }
}
