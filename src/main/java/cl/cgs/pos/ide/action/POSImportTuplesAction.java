/*
 * Imports tuples from a user-chosen CSV file into the tree nodes of the selected workspace,
 * matching rows to nodes by nick. actionPerformed checks that a workspace is selected and that its
 * conflict manager reports no conflicts. It then opens a CSV file chooser, passes the chosen file
 * to importToPlant and stores the file's folder as the last folder. importToPlant groups the
 * file's conflict-free tuples by nick and looks up nodes through getNickToNodeMap. Each matching
 * node gets its tuples and a rebuilt simulation model. getValue gives the same label for the name
 * and both descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.detention.NodeTuplesSetteable;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.IITDateComparator;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleReader;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicTupleUtilities;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

public class POSImportTuplesAction extends AbstractAction{

    public void actionPerformed(ActionEvent e) {

        POSMainSystem ms=POSMainSystem.getInstance();
        POSMainFrameController mf=POSMainSystem.getInstance().getMainFrame();

        POSWorkspace ws=ms.getSelectedWorkspace();
        
        // Without a selected workspace only a warning is shown.
        if(ws!=null){
            POSConflictManager manager=ws.getConflictManager();
            // Conflicts in the plant structure stop the action before any file dialog opens.
            if(manager.existsConflicts()){
                Utilities.showWarn((Component) mf,POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                return;
            }
            // The chooser starts in the configured last folder and filters for CSV files.
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            fc.setFileFilter(new CsvFileFilter());
            
            int response = fc.showOpenDialog((Component) mf);

            if (response == JFileChooser.APPROVE_OPTION) {
                File file=fc.getSelectedFile();
                if(file!=null){
                    importToPlant(file,ws);
                    // importToPlant catches TupleReaderException itself, so the last folder is
                    // still updated when reading the file fails.
                    String path = file.getParentFile().getAbsolutePath();
                    Configuration.getInstance().setLastFolder(path);
                }
                else{
                    Utilities.showWarn((Component) mf,Keys.El_fichero_no_existe);
                }
            }
        }
        else{
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
        }
    }

    /**
     * Works in two passes: it builds a nick-to-tuples map from the file, then walks the
     * nick-to-node map and applies the matching lists.
     */
    private void importToPlant(File file, POSWorkspace ws) {

        POSMainSystem ms=POSMainSystem.getInstance();
        POSMainFrameController mf=ms.getMainFrame();
        try{
            BasicTupleReader btr=new BasicTupleReader(file);
            btr.read();
            // Any conflict in the file blocks the whole import, so no node is changed when even
            // one row conflicts.
            if(!btr.hasConflicts()){
                //Procedemos a la importaci√≥n
                Map<String,List<Tuple>> nickToTuples=new HashMap<String,List<Tuple>>();
                // Only the tuples the reader classed as conflict-free are grouped.
                List<BasicTuple> btuples=btr.getNoConflictTuples();
                for(BasicTuple bt:btuples){
                    String nickInBasicTuple=bt.getFieldValueAsString(TupleField.NICK);
                    List<Tuple> tuples=null;
                    // The first tuple seen for a nick creates its list, and later tuples reuse it.
                    // Rows with nicks A, B, A give A→[t1,t3] and B→[t2], before filtering.
                    if(!nickToTuples.containsKey(nickInBasicTuple)){
                        tuples=new ArrayList<Tuple>();
                        nickToTuples.put(nickInBasicTuple, tuples);
                    }
                    else{
                        tuples=nickToTuples.get(nickInBasicTuple);
                    }
                    Tuple iit=BasicTupleUtilities.createTuple(bt);
                    // Tuples are inserted through OverlapFilter with the date comparator rather
                    // than appended, so the list holds whatever that filter keeps.
                    OverlapFilter.addTuple(iit, tuples, IITDateComparator.getInstance());
                }

                Map<String,POSTreeNode> nickToNode=getNickToNodeMap(ws);
                Set<Map.Entry<String,POSTreeNode>> entrySet=nickToNode.entrySet();
                for(Map.Entry<String,POSTreeNode> e:entrySet){
                    String nick=e.getKey();
                    POSTreeNode node=e.getValue();
                    // A node whose nick has no rows in the file keeps its current tuples. Nicks in
                    // the file with no matching node are ignored.
                    List<Tuple> tuples=nickToTuples.get(nick);
                    if(tuples!=null){
                        node.setOrTuples(tuples);
                        // As the per-equipment import: the simulation model is rebuilt from the
                        // stored tuples (equipment only).
                        new NodeTuplesSetteable(node).setSimulationModel(new POSSimulationModel(nick, tuples));
                    }
                }
                
                // The completion message is shown even when no nick in the file matched a node.
                Utilities.showInfo((Component) mf, POSKey.Importacion_terminada);

            } else{
                Utilities.showWarn((Component) mf, Keys.Su_fichero_presenta_conflictos_y_no_podra_ser_cargado_como_repositorio);
            }
        }
        catch(TupleReaderException ex){
            // Errors from reading or parsing the file are reported in an exception dialog, and no
            // node is changed.
            Utilities.showException((Component) mf, ex);
        }
    }

    /**
     * Visits every node under the root in pre-order. If two nodes share a nick, the one visited
     * later replaces the earlier one in the map, so only it receives tuples.
     */
    private Map<String, POSTreeNode> getNickToNodeMap(POSWorkspace ws) {

        final Map<String,POSTreeNode> nickToNode=new HashMap<String, POSTreeNode>();

        POSTreeNode rootNode=ws.getRootNode();

        rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>(){
            public void visit(POSTreeNode node) {
                nickToNode.put(node.getNick(),node);
            }
        });

        return nickToNode;

    }

    @Override
      public Object getValue(String key) {
        if (key.equals(Action.NAME)){
          return POSKey.Importar_Detenciones;
        }
        else if(key.equals(Action.SHORT_DESCRIPTION)){
          return POSKey.Importar_Detenciones;
        }
        else if(key.equals(Action.LONG_DESCRIPTION)){
          return POSKey.Importar_Detenciones;
        }
        else{
          return super.getValue(key);
        }
      }


}
