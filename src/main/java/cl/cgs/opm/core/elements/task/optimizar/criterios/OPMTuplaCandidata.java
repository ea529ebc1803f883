package cl.cgs.opm.core.elements.task.optimizar.criterios;

import cl.cgs.opm.core.elements.systems.criterios.StockpileStop;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

import java.util.List;

/**
*¿quien es? Clase para identificar tuplas candidatas a ser alineadas
* ¿que hace? Identifica tuplas candidatas a ser alineadas
* ¿como lo hace?	Mediante la función init verifica si la tupla es alineable y define criterios para la selección
*¿que controla? N/A 
*¿con quien interactua?	LinearParentVisitor,RecorridoDeLinea,OPMTuplaFija.
*/
public class OPMTuplaCandidata implements Comparable<OPMTuplaCandidata> {

    private final OPMTuplaFija candidata;
    private final OPMTuplaFija ref;
    private int distancia;
    private int mejora;
    private boolean possible;
    private final int index;
    private final List<OPMTuplaFija> tuplas;

    public OPMTuplaCandidata(OPMTuplaFija ref, OPMTuplaFija candidata, int index, List<OPMTuplaFija> tuplas) {
        this.candidata = candidata;
        this.ref = ref;
        this.distancia = 0;
        this.mejora = 0;
        possible = true;
        this.index = index;
        this.tuplas = tuplas;
        // Positive when the candidate starts before ref; e.g. ref from 100 and candidate from 70
        // gives 30.
        distancia = ref.getFrom() - candidata.getFrom();
        
        init();
        if (this.possible)
            System.out.println("Ref: "+ref+" candidata: "+candidata);
    }

    @Override
    public int compareTo(OPMTuplaCandidata o) {
        if (o == null) { //Nothing to compare, tiene proridad
            return -1;
        }
        if (this.mejora > o.mejora) {
            return -1; //Mejor es mas importante, por tanto va primero
        }
        if (this.mejora < o.mejora) {
            return 1; //Lo otro tiene mas mejora
        }
        // With equal mejora, the smaller absolute distance sorts first, so a sorted list puts the
        // best improvement, then the nearest start, at the head.
        return Integer.compare(Math.abs(distancia), Math.abs(o.getDistancia()));
    }

    public OPMTuplaFija getCandidata() {
        return candidata;
    }

    public int getDistancia() {
        return distancia;
    }

    public int getMejora() {
        return mejora;
    }

    public boolean isPossible() {
        return possible;
    }

    /**
     * Rejects the pair unless it can align, no stockpile stop applies, and the candidate's
     * subsystem lies in the same linear chain as ref's.
     */
    private void init() {
        if (ref.canAlign(candidata)) {
            //Primero verificar que no se debe un pare por naturaleza
            if (StockpileStop.stopStockPile(ref, candidata) != null) {
                possible = false;
                return;
            }
            //Verificamos la ultima estructura LINEA padre
            LinearParentVisitor visitor = new LinearParentVisitor();
            // preOrden on ref's own subsystem makes the visitor climb from ref up to its highest
            // linear ancestor.
            ref.getSys().preOrden(visitor);
            //Encontrada :D
            //Ahora debemos alinear todo..
            RecorridoDeLinea rec = new RecorridoDeLinea();
            rec.recorrer(visitor.getLinearRoot());
            //Ahora nos fijamos si en rec._afectados existe la tupla candidata
            if (rec.getAfectados().contains(candidata.getSys())) {
                //Es alineable
                //Tiene preferencia ref
                mejora = Math.min(ref.getDurInSecs(), candidata.getDurInSecs());
                
            } else {
                possible = false; //No es posible ver otras variables
            }
        } else {
            possible = false;
        }
    }

    @Override
    public String toString() {
        return "Candidata: " + candidata + " mejora: " + mejora + " dif: " + distancia + " possible " + possible;
    }

    public int getIndex() {
        return index;
    }

    public List<OPMTuplaFija> getTuplas() {
        return tuplas;
    }
    
    
}
