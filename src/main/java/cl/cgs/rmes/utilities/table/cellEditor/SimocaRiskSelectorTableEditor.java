/*
 * Edits column indices 4 and 5 of a table of ISO rows by opening a dialog for the row instead of
 * editing in place. Column 4 opens SimocaRiskEditorDialog for the row's FailureModeRf and stores
 * the resulting SimocaRisk, which getCellEditorValue returns. Column 5 opens
 * SimocaIsoListSetterDialog and only returns a status label. Rows are mapped from view to model
 * index, so listFms must follow the model's row order.
 */
package cl.cgs.rmes.utilities.table.cellEditor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaContainer;
import cl.cgs.rmes.common.simocarf.manager.isos.SimocaIsos;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.simoca.SimocaIsoListSetterDialog;
import cl.cgs.rmes.utilities.simoca.SimocaRiskEditorDialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

public class SimocaRiskSelectorTableEditor extends AbstractCellEditor 
implements TableCellEditor
{
    private static transient Logger logger = Logger.getLogger(SimocaRiskSelectorTableEditor.class);
    
    /**
     * Holds the result of the last column-4 edit. Column-5 edits leave it unchanged, so after one
     * of them getCellEditorValue still returns the earlier risk.
     */
    private SimocaRisk risk;
    /**
     * A copy of the caller's list; both branches cast its entries to FailureModeRf.
     */
    private List<ISO> listFms = new ArrayList<ISO>();
    /**
     * Stored by reference. Its size decides whether a single subsystem's data can be looked up.
     */
    private List<Subsystem> listSs;
    
    public SimocaRiskSelectorTableEditor(List<ISO> listFms, List<Subsystem> listSs)
    {
        this.listFms.addAll(listFms);
        this.listSs = listSs;
    }
    

    @Override
    public Object getCellEditorValue()
    {
        return risk;
    }

    @Override
    public Component getTableCellEditorComponent(final JTable table, Object value,
        boolean isSelected, int row, int column)        
    {
        
        if(column == 4)
        {
            // listFms is indexed by model row, so converting the index keeps the right entry when
            // the view is sorted or filtered.
            row = table.convertRowIndexToModel(row);
            FailureModeRf fm = (FailureModeRf) listFms.get(row);
            List list = new ArrayList();
            list.add(fm);
            SimocaRiskEditorDialog dialog = new SimocaRiskEditorDialog(null, list, listSs);
            dialog.showMe();
            // isOk is read after showMe returns; when it is true, the dialog's risk replaces the
            // stored one.
            if(dialog.isOk())
            {
               risk = dialog.getRisk();
            }else
            {
                //Levanto el riesgo por defecto
                if(listSs.size() > 1)
                {
                   risk = null;
                }else
                {
                   Subsystem ss = listSs.get(0); 
                   Map<String, SimocaRisk> mapRisks =
                      Utilities.findChain(ss).getSimocaManager()
                       .getRiskMap(ss.getNickname());
                   
                   risk = mapRisks.get(fm.getCode());
                }
            }
             
            // The label shows the risk's letter, or " - " when no risk is set.
            String text = risk != null ? risk.getLetter() : " - ";
            return new JLabel(text);
        }else
        if(column == 5)
        {
            row = table.convertRowIndexToModel(row);
            FailureModeRf failureMode = (FailureModeRf) listFms.get(row);
            List<FailureModeRf> listSelectedFm = new ArrayList<>();
            listSelectedFm.add(failureMode);
            SimocaIsoListSetterDialog dialog = new SimocaIsoListSetterDialog(null, listSelectedFm, listSs);
            dialog.showMe();
            //Si son mas de un subsistema, no puede mostrar un estado para las causas
            if(listSs.size() == 1)
            {
                Subsystem ss = listSs.get(0); 
                SimocaContainer container = Utilities.findChain(ss).getSimocaManager()
                .getSimocaContainer(ss.getNickname());
                SimocaIsos simocaIsos = container.getMapIsos().get(failureMode.getCode());
     
                if(simocaIsos != null && (!simocaIsos.getCauses().isEmpty() 
                   || !simocaIsos.getEffects().isEmpty()
                   || !simocaIsos.getSymptoms().isEmpty()))
                {
                    return new JLabel(Keys.get("Configurados"));
                }else
                    return new JLabel("...");
            }
            return new JLabel("...");
        }
        
        // Every column other than 4 and 5 gets no editor component.
        return null;
    }

}
