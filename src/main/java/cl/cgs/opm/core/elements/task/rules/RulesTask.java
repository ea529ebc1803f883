package cl.cgs.opm.core.elements.task.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystemGenerator;
import cl.cgs.opm.core.elements.task.OpmIndeterminateTask;
import cl.cgs.opm.core.elements.task.activities.visitor.ActivitiesAlignmentVisitor;
import cl.cgs.opm.core.elements.task.activities.visitor.ActivitiesFlexVisitor;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

/*
 * Esta clase se encarga de aplicar las reglas para optimizar la disponibilidad del
 * sistemas
 * ¿Quien es? Clase encargada de aplicar las reglas a utilizar para la optimizacion de disponibilidad
 * ¿Que hace? Aplicación de las reglas
 * ¿Como lo hace? mediante la utilización de los visitantes RulesOptimoVisitor,ActivitiesAlignmentVisitor,ActivitiesFlexVisitor
 * y RulesDoVisitor, informando el progreso mediante mensajes
 */

public class RulesTask extends IndeterminateMesTask implements OpmIndeterminateTask {

    private String message;

    public RulesTask() {
    }

    /**
     * Order matters: optimal rules must be in the MP rules before RulesVisitor reads them, and
     * alignment runs before flex is computed on the aligned activities.
     */
    public void run() {
        setProgressMessage("Creando Repositorio");
        //Primero creamos el MpSoloRepositorio
        OpmDataController.getOriginal().preOrden(new RulesOptimoVisitor());
        
        // Built after RulesOptimoVisitor so the generated tree starts from the original with the
        // added rules applied.
        OPMSystem root = OPMSystemGenerator.getOPMSystem((Subsystem) OpmDataController.getOriginal(), false);
        setProgressMessage("Creando Mp");
        root.preOrden(new RulesVisitor());
        //Ok, ahora queda alinear todo
        setProgressMessage("Alineando Actividades");
        ActivitiesAlignmentVisitor alignment = new ActivitiesAlignmentVisitor();
        root.preOrden(alignment);
        //Ok..Ahora queda definir las holgauras
        setProgressMessage("Calculando Holgura");
        ActivitiesFlexVisitor flex = new ActivitiesFlexVisitor();
        root.preOrden(flex);
        //Luego aplicar las reglas para las detenciones operacionales
        if (OpmDataController.getConfiguration().isDoAllowed()) {
            setProgressMessage("Agregando Detenciones Operacionales");
            root.preOrden(new RulesDoVisitor());
        }
        setProgressMessage("Generando MC y Donp");
        // The base is stored before simulating, and the best indicator's system becomes the last
        // result.
        OpmDataController.setBase(root);
        //Ahora el DONP
        OPMIndicator mejor = OpmDataController.getConfiguration().simular(this, root, null, null);

        OpmDataController.setLast(mejor.getSystem());
        OpmDataController.getResults().add(mejor);
                
    }

    @Override
    public void setMessage(String message) {
        // Shows the partial message from setPartialMessage on the first line and this message
        // below it.
        this.setProgressMessage("<html>" + this.message + "<br>" + message + "</html>");
    }

    @Override
    public void setPartialMessage(String message) {
        this.message = message;
    }

}
