package cl.cgs.opm.budget.table.budgetTreeTable;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import java.util.HashMap;

/**
 * Esta clase es un modelo para JTreeTable que oblidga a cada nodo a tener su par en el otro
 * arbol. Es decir, para la T0 se tiene la tabla que contiene a A0 y B0 y para T1 a
 * A1 y B1
 *
 * @see TTSsModel
 */
public class BudgetTreeTableModel extends TTSsModel{

    /**
     * Raiz del arbol budget
     */
    private final Subsystem budget;
    /**
     * Hash entre el Subsystem real y el nodo conjunto
     */
    private final HashMap<String,RealBudgetNode> realToBudget=new HashMap<>();
    
    /**
     * Constructor del modelo
     *
     * @param ssReal
     * @param ssBudget
     */
    public BudgetTreeTableModel(Subsystem ssReal, Subsystem ssBudget){
        // The real tree is the model root; the budget tree is only reached through the pairing map
        // built below.
        super(ssReal);
        this.root=ssReal;
        budget = ssBudget;
        doublePreorden(ssReal, ssBudget);
    }

    /**
     * Recorre recursivamente los root en paralelos agrupandolos
     *
     * @param ssReal
     * @param ssBudget
     */
    private void doublePreorden(Subsystem ssReal, Subsystem ssBudget){
        // Pairs are keyed by nickname, so a duplicate nickname replaces the earlier pair, and both
        // trees share one key space.
        realToBudget.put(ssReal.getNickname(),new RealBudgetNode(ssReal,ssBudget));
        // Children are matched by index, so the budget tree must have at least as many children at
        // each node as the real one; otherwise getChildAt fails.
        for(int i=0;i<ssReal.getChildCount();i++){
            Subsystem rootChildren=ssReal.getChildAt(i);
            Subsystem budgetChildren=ssBudget.getChildAt(i);
            doublePreorden(rootChildren,budgetChildren);
        }
    }

    /**
     * Obtiene el nodo conjunto asociado a un real.
     *
     * @param ssReal
     * @return
     */
    public Subsystem getBudgetNode(Subsystem ssReal){
        // A nickname with no pair makes get return null and this call throws NullPointerException.
        return realToBudget.get(ssReal.getNickname()).getBudget();
    }

    /**
     * Obtiene el nodo real asociado a un nodo conjunto.
     *
     * @param ssBudget
     * @return
     */
    public Subsystem getRealNode(Subsystem ssBudget){
        // Looks up by the budget node's nickname, which only works because both trees use the same
        // nicknames.
        return realToBudget.get(ssBudget.getNickname()).getReal();
    }

    /**
     * Obtiene el nodo conjunto asociado al nodo real de la fila.
     *
     * @param row Fila de la tabla
     * @return
     */
    public Subsystem getBudgetNodeAt(int row){
        return this.getBudgetNode(this.getNodeAt(row));
    }

}
