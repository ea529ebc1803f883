/*
 * Holds one candidate alignment target with its start offset, score and list position. Its
 * ordering is used to choose the best candidate.
 */
package cl.cgs.opm.core.elements.task.optimizar;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

public class AlineoCmp implements Comparable<AlineoCmp> {

    private final OPMTuplaFija fija;
    private final int dif;
    private final int mejora;
    private final int index;

    public AlineoCmp(OPMTuplaFija fija, int dif, int mejora,int index) {
        this.fija = fija;
        this.dif = dif;
        this.mejora = mejora;
        this.index = index;
    }

    /**
     * A larger mejora ranks higher, and on equal mejora the smaller absolute dif ranks higher. For
     * example, mejora 5 with dif -2 ranks above mejora 5 with dif 3, so callers keep whichever
     * candidate gives a positive result.
     */
    @Override
    public int compareTo(AlineoCmp o) {
        if (mejora > o.getMejora()) {
            return 1;
        }
        if (o.getMejora() > mejora) {
            return -1;
        }
        if (Math.abs(dif) < Math.abs(o.getDif())) {
            return 1;
        }
        if (Math.abs(dif) > Math.abs(o.getDif())) {
            return -1;
        }
        return 0;
    }

    public int getDif() {
        return dif;
    }

    public OPMTuplaFija getFija() {
        return fija;
    }

    public int getMejora() {
        return mejora;
    }

    public int getIndex() {
        return index;
    }

    
    
    @Override
    public String toString(){
        return fija+" index: "+index+" dif: "+dif + " mejora: "+mejora;
    }
    
}
