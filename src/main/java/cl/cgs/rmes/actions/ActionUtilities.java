package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.ParallelMachine;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.StandbyMachine;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.main.WorkspaceException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Acciones disponibles sobre un MesNode contenedor (interfaz) de otros.
 * Estas restricciones condicionan la visualizacion del menuPopup del
 * editor de cadena.
 */
public class ActionUtilities {

    /**
     * Verifica si el padre admite agregar un hijo serial.
     *
     * @param parent
     * @throws WorkspaceException
     */
    public static void checkAddSerial(Subsystem parent) throws WorkspaceException {

        // Each rejection uses instanceof on the parent only; the serial child itself is not
        // inspected.
        if (parent instanceof Equipment) {
            throw new WorkspaceException(Utilities.getString("Bloque_no_puede_contener_hijos") + ": " + parent.getName());
        }
        
        if (parent instanceof StandbyMachine) {
            throw new WorkspaceException(Utilities.getString("Padre_no_puede_contener_mas_hijos") + ": " + parent.getName());
        }

        if (parent instanceof StockpileMachine) {
            throw new WorkspaceException(Utilities.getString("Padre_no_puede_contener_mas_hijos")
                    + ": " + parent.getName() + "\n" + Keys.get("Un_nodo_Stockpile_debe_tener_siempre_y_solo_dos_nodos_hijos"));
        }
        
        // A ParallelMachine holds at most 3 children, matching getMaxChilds.
        if (parent instanceof ParallelMachine && parent.getChilds().size() == 3) {
            throw new WorkspaceException(Utilities.getString("Padre_no_puede_contener_mas_hijos") + ": " + parent.getName());
        }
    }

    /**
     * Dado un numero de hijos que se quieren eliminar, 
     * verifica si la acción es posible según el padre.
     * 
     * @param parent
     * @param elementsToDelete
     * @throws WorkspaceException 
     */
    public static void checkDelete(Subsystem parent, int elementsToDelete) throws WorkspaceException {

        int childs = parent.getChilds().size();
        int minChilds = ActionUtilities.getMinChilds(parent);
        // Example: a ParallelMachine with 3 children and minimum 2 allows deleting at most 1.
        if (childs - elementsToDelete < minChilds) {
            String sMinChild = Integer.toString(minChilds);
            throw new WorkspaceException(Utilities.getString("Debe_mantenerse_un_minimo_de_hijos_para_el_padre") + " [" + sMinChild + "]");
        }
    }

    /**
     * Verifica si ss puede contener de uno a N nodos hijos.
     * El control de restricciones se basa en las caracteristicas
     * del MachineCollector (numero de elementos) y la suma total de elementos
     * que podria llegar a tener.
     * 
     * @param parent
     * @param mco
     * @param ssList
     * @throws WorkspaceException
     */
    public static void checkAddMultiple(Subsystem parent, MultipleMachine mco, List<Subsystem> ssList) throws WorkspaceException {

        if (parent == null) {
            throw new WorkspaceException("Accion no posible en la raiz");
        }
        
        if (parent instanceof Equipment) {
            throw new WorkspaceException("Bloque no puede contener hijos: " + parent.getName());
        }

        if (ssList == null || ssList.isEmpty()) {
            throw new WorkspaceException("Lista de elements nula o vacia");
        }

        int elements = ssList.size();

        // Numero de hijos, puede ser maximo :: 1, 2, 3, o INF secuenciales.
        int minChilds = ActionUtilities.getMinChilds(mco);
        int maxChilds = getMaxChilds(mco);

        if (elements < minChilds || elements > maxChilds) {
            String sMinChilds = Integer.toString(minChilds);
            // Any maximum above 3 can only be Integer.MAX_VALUE here, so it is shown as INF.
            String sMaxChilds = (maxChilds > 3) ? "INF" : Integer.toString(maxChilds);

            throw new WorkspaceException(Utilities.getString("Cantidad_de_elementos_fuera_de_rango") + " [" + sMinChilds + ", " + sMaxChilds + "]: " + elements);
        }

        int currentChilds = parent.getChilds().size();
        // The new node mco absorbs the selected children and takes their place as one child.
        // Example: 5 children, 3 grouped, gives 5 - 3 + 1 = 3 remaining.
        int totalAddedChilds = currentChilds - elements + 1;

        // Caso para StockpileMachine. Si el padre deja de cumplir restriccion de 2 hijos (stockpiles o fracciones), entonces no debe permitir agregar rama.
        int minChildsParent = getMinChilds(parent);
        // A StockpileMachine parent needs exactly two children, so grouping both of them into one
        // branch would leave it with one. Any other parent is reported against its own minimum.
        if (totalAddedChilds < minChildsParent) {

            String sMinChild = Integer.toString(minChildsParent);
            String sTotal = Integer.toString(totalAddedChilds);

            if (parent instanceof StockpileMachine) {
                throw new WorkspaceException(Utilities.getString("Padre_no_puede_contener_mas_hijos") + ": " + parent.getName());
            }
            else {
                throw new WorkspaceException(Utilities.getString("Cantidad_de_elementos_minima_para_el_padre_fuera_de_rango") +
                    " [" + sMinChild + "]: " + sTotal);
            }
        }

        // Checked after the counts, so a range error is reported before a fraction conflict.
        if (!ActionUtilities.checkRedundantRestrictions(mco, ssList)) {
                String i18nMsg = Keys.Esta_configuracion_no_puede_contener_Fraccionamientos_o_Equipos_Plantas;
                throw new WorkspaceException(i18nMsg);
        }
    }

    public static void checkPaste(Subsystem parent, List<Subsystem> ssList) throws WorkspaceException {

        if (parent instanceof Equipment) {
            throw new WorkspaceException(Utilities.getString("Bloque_no_puede_contener_hijos") + ": " + parent.getName());
        }

        if (ssList == null || ssList.isEmpty()) {
            throw new WorkspaceException("Lista de elements nula o vacia");
        }

        int elements = ssList.size();

        int currentElements = parent.getChilds().size();
        // Unlike checkUngroup, nothing is replaced here, so the pasted nodes add to the current
        // count.
        int totalElements = currentElements + elements;
        int maxChilds = getMaxChilds(parent);

        if (totalElements > maxChilds) {
            String sMaxChilds = Integer.toString(maxChilds);
            throw new WorkspaceException(Utilities.getString("Cantidad_de_elementos_maxima_para_el_padre_fuera_de_rango") +
                    " [" + sMaxChilds + "]: " + totalElements);
        }

        // restriccion de padres compatibles para una fraccion.
        if (!ActionUtilities.checkRedundantRestrictions(parent, ssList)) {
            String i18nMsg = Keys.Esta_configuracion_no_puede_contener_Fraccionamientos_o_Equipos_Plantas;
            throw new WorkspaceException(i18nMsg);
        }

        boolean frac = false;
        for (Subsystem ss: ssList) {
            MesNodeType type = ss.getMesNodeType();
            if (type.isFraction() || checkChildrenForFractionMachines(ss)) {
                frac = true;
                break;
            }
        }
        
        // Only the parent's ancestors are checked, and only when at least one pasted node or
        // any of its descendants is a fraction.
        if (frac) {
            // Si se agrega una fraccion. ¿Los padres son compatibles?
            ActionUtilities.checkParentsToAllowFraction(parent);
        }
    }
    
    /**
     * Verifica los nodos hijos admitidos por el padre, si ungroup reemplaza
     * el mm por sus hijos.
     * 
     * @param parent
     * @param multipleMachine
     * @throws WorkspaceException 
     */
    public static void checkUngroup(Subsystem parent, Subsystem multipleMachine) throws WorkspaceException {
        
        int elements = multipleMachine.getChilds().size();
        
        int currentChilds = parent.getChilds().size();
        // Example: a parent with 4 children ungroups an mm holding 3, giving 4 + 3 - 1 = 6.
        int totalChilds = currentChilds + elements - 1;  // -1 porque el mm se reemplaza por sus hijos

        int maxChilds = getMaxChilds(parent);

        if (totalChilds > maxChilds) {
            String sMaxChilds = Integer.toString(maxChilds);
            String sTotal = Integer.toString(totalChilds);
            throw new WorkspaceException(Utilities.getString("Cantidad_de_elementos_maxima_para_el_padre_fuera_de_rango") +
                    " [" + sMaxChilds + "]: " + sTotal);
        }
    }

    /**
     * Cuando la operacion sea agregar elementos, se revisa 
     * restricciones de padre, caso contrario siempre se permite.
     * 
     * @param mc
     * @param ssList
     * @return
     */
    private static boolean checkRedundantRestrictions(Subsystem mc, List<Subsystem> ssList) {
        
            // Linear, fraction and stockpile parents accept any content, fractions included.
            if (mc instanceof LinearMachine || mc instanceof FractionMachine || mc instanceof StockpileMachine) {
                return true;
            }
            else if (mc instanceof Equipment) {
                return false;
            }
            else if (mc instanceof RedundantMachine || mc instanceof ParallelMachine || mc instanceof StandbyMachine) {

                // Los padres aceptan todo excepto fracciones.
                
                boolean containsFraction = containsFraction(ssList);
                
                if (containsFraction) {
                    return false;
                }

                return true;
            }
            else {
                // An unknown subtype fails loudly rather than being treated as allowed.
                throw new RuntimeException("Tipo de MachineCollector no soportado: " + mc.getClass().getSimpleName());
            }
    }
    
    private static boolean containsFraction(final List<Subsystem> ssList) {

        boolean containsFraction = false;

        for (Subsystem ss : ssList) {
            // Revisar recursivamente si hay fracciones.
            containsFraction = checkChildrenForFractionMachines(ss);
            if (containsFraction) {
                break;
            }
        }

        return containsFraction;
    }
    
    private static boolean checkChildrenForFractionMachines(Subsystem ss) {

        // The search returns the first matching node or null, so non-null means a fraction was
        // found.
        Subsystem fractionOrEqPlant = ss.search(new ISearchCriteria() {
            public boolean isFound(Subsystem ss) {
                
                MesNodeType type = ss.getMesNodeType();
                return type.isFraction();
            }
        });

        boolean ok = (fractionOrEqPlant == null);
        return !ok;
    }

    /**
     * Entrega el nro de hijos minimos que deja el ss padre.
     * @param mc
     * @return 
     */
    public static int getMinChilds(Subsystem mc) {
      
        // The root is checked before its type is read, so a root of any type needs at least 1
        // child and has no maximum.
        if (mc.isRoot()) {
            return 1;
        }

        Subsystem ss = mc;
        MesNodeType type = ss.getMesNodeType();
        
        switch (type) {
            case EQUIPMENT:
                return 0;
            case FRACTION:          // Fracciona a 1 o mas subsistemas
                return 1;
            case LINEAR:
                return 1;
            case REDUNDANT:
                return 2;
            case PARALLEL:
                return 2;
            case STANDBY:
                return 2;
            case STOCKPILE:             // Debe tener 2
                return 2;
            // A MesNodeType with no case here throws, so adding a type requires updating both
            // getMinChilds and getMaxChilds.
            default:
                throw new RuntimeException();
        }
    }

    public static int getMaxChilds(Subsystem mc) {

        // El nodo raiz de la cadena no tiene restricciones
        if (mc.isRoot()) {
            return Integer.MAX_VALUE;
        }

        Subsystem ss = mc;
        MesNodeType type = ss.getMesNodeType();
        
        switch (type) {
            case EQUIPMENT:
                return 0;
            case FRACTION:          // Fracciona a 1 o mas subsistemas
                return Integer.MAX_VALUE;
            case LINEAR:
                return Integer.MAX_VALUE;
            case REDUNDANT:
                return Integer.MAX_VALUE;
            case PARALLEL:
                return 3;
            case STANDBY:
                return 2;
            case STOCKPILE:             // Debe tener 2
                return 2;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Call after the child list changes. Fraction and redundant parents cap minToWork at the new
     * child count; any other parent resets every child's impact to 1 (100%).
     */
    public static void updateParent(Subsystem parent) {

        if (parent instanceof FractionMachine) {

            FractionMachine fm = (FractionMachine) parent;
            // Impacts are reset before minToWork is capped. Example: minToWork 3 with 2 children
            // becomes 2.
            fm.setDefaultImpacts();

            int childCount = fm.getChildCount();
            int minToWork = fm.getMinToWork();

            if (minToWork > childCount) {
                fm.setMinToWork(childCount);
            }
        }
        else if (parent instanceof RedundantMachine) {

            RedundantMachine rd = (RedundantMachine) parent;

            // minToWork no puede superar el numero de hijos.
            int childCount = rd.getChildCount();
            int minToWork = rd.getMinToWork();

            if (minToWork > childCount) {
                rd.setMinToWork(childCount);
            }
        }
        else {
            // Ajustar impacto 100% para los hijos. 
            List<Subsystem> ssList = parent.getChilds();
            for (Subsystem ss : ssList) {
                ss.setImpact(1);    // 100%
            }
        }
    }

    /**
     * Verifica, desde adentro hacia fuera (bottom-up), los padres hay en el arbol de la MesChain
     * si es compatible con una estructura de fracciona. 
     * Recordatorio: Las fracciones no son comaptibles con Parallels, Redundancias Mq/ToWork, y Disponibilidades. 
     * @param ss
     * @throws WorkspaceException 
     */
    public static void checkParentsToAllowFraction(Subsystem ss) throws WorkspaceException {

        
        CheckForParallelStandByRedundantVisitor visitor = new CheckForParallelStandByRedundantVisitor();
        // Walks upward from ss, and ss itself is visited too. Any node whose type is a redundant
        // class blocks the fraction.
        ss.bottomUpVisit(visitor);

        if (visitor.isRedudantFound()) {
            String msg = Keys.Esta_configuracion_no_puede_contener_Fraccionamientos_o_Equipos_Plantas;
            throw new WorkspaceException(msg);
        }
    }

    /**
     * Only records whether a match was seen; it keeps visiting after the first hit.
     */
    private static class CheckForParallelStandByRedundantVisitor implements IMesNodeVisitor<Subsystem> {

        private static Logger logger = Logger.getLogger(CheckForParallelStandByRedundantVisitor.class);
        private boolean redundantFound;

        public CheckForParallelStandByRedundantVisitor() {
            redundantFound = false;
        }

        public boolean isRedudantFound() {
            return redundantFound;
        }

        public void visit(Subsystem ss) {
            
            MesNodeType type = ss.getMesNodeType();
            
            if (type.isRedundantClass()) {
                redundantFound = true;
                logger.debug("Se encontró un parent no compatible: " + ss.getName() + "(nick: " + ss.getNickname() + ") - " + ss.getClass());
            }
        }
    }
    
}
