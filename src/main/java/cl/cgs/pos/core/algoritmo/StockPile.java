/*
 * Models a stockpile that buffers material between a feeding constructor (first child, SAA) and a
 * drawing constructor (second child, SAB), and tracks its level in qInstantanea between 0 and
 * qMaxima. Flow counts only while a constructor's last duration is a TFuncionamiento. Each level
 * update integrates the net flow over the time elapsed since TSActual. When the restrictive node's
 * stop is simulated, simularTDetencion picks the constructor that gets blocked or starved. The
 * procesamiento methods then split that constructor's running duration through desglosarTBF into a
 * shortened run, a delay and a resumed run.
 */
package cl.cgs.pos.core.algoritmo;

import cl.cgs.pos.core.main.POSTreeNode;

import java.util.List;

public class StockPile extends Maquina {

    /**
     * Amount added to the level per unit of time while SAA runs; flujoSalida is the amount removed
     * per unit of time while SAB runs.
     */
    private double flujoEntrada = 100;
    private double flujoSalida = 120;
    private double qMaxima = 1000;
    private double qInstantanea = 300;
    /**
     * Simulation time up to which the level has been integrated; actualizarQ advances it to the
     * restrictive constructor's current time.
     */
    private double TSActual = 0;
    private double colchonTiempo;
    private Constructor SAA;
    private Constructor SAB;

    /**
     * The node needs at least two children: index 0 becomes SAA and index 1 becomes SAB, and fewer
     * children throw IndexOutOfBoundsException.
     */
    public StockPile(POSTreeNode node, List<TDetencionProgramada> detProg) {
        super(node, detProg);
        List<POSTreeNode> childs = getNode().getChilds();
        this.SAA = childs.get(0).getConstructor();
        this.SAB = childs.get(1).getConstructor();
    }

    @Override
    public void simularTDetencion(POSTreeNode nodoRestrictivo) {
        Constructor constructorRestrictivo = nodoRestrictivo.getConstructor();
        IDuracion duracion = constructorRestrictivo.obtenerUltimaDuracion();
        IDuracion duracionSAA = SAA.obtenerUltimaDuracion();
        IDuracion duracionSAB = SAB.obtenerUltimaDuracion();
        // Time elapsed since the last level update, compared below with the time the buffer can
        // still absorb.
        double tiempo = constructorRestrictivo.obtenerTSActual() - TSActual;
        this.colchonTiempo = calcularColchonTiempo();
        // A full pile with SAB stopped blocks SAA, and an empty pile with SAA stopped (next
        // branch) starves SAB; the restrictive node's last duration decides between TTR and TBF
        // splitting.
        if (qInstantanea == qMaxima && duracionSAB.esTDetencion()) {
            if (duracion.esTFuncionamiento()) {
                procesamientoTTR(SAA);
            } else {
                procesamientoTBF(SAA);
            }
        } else if (qInstantanea == 0 && duracionSAA.esTDetencion()) {
            if (duracion.esTFuncionamiento()) {
                procesamientoTTR(SAB);
            } else {
                procesamientoTBF(SAB);
            }
        } else if (colchonTiempo < tiempo) {
            if (duracionSAA.esTDetencion()) {
                procesamientoTTR(SAB);
            } else {
                procesamientoTTR(SAA);
            }
        }
    }


    public void procesamientoTBF(Constructor constructor) {
        Constructor otroConstructor = SAA;
        if (constructor.equals(SAA)) {
            otroConstructor = SAB;
        }
        IDuracion duracion = constructor.obtenerUltimaDuracion();
        IDuracion otraDuracion = otroConstructor.obtenerUltimaDuracion();
        // The constructor runs until the other's last duration starts and then waits for that
        // duration's whole length; e.g. starts at 10 and 25, with the other's value 8, give a run
        // of 15 and a delay of 8.
        double valorTBF1 = otraDuracion.getTiempoInicio() - duracion.getTiempoInicio();
        double valorAONP = otraDuracion.getValor();
        desglosarTBF(constructor, valorTBF1, valorAONP);
    }

    public void procesamientoTTR(Constructor constructor) {
        Constructor otroConstructor = SAA;
        if (constructor.equals(SAA)) {
            otroConstructor = SAB;
        }
        IDuracion tbf = constructor.obtenerUltimaDuracion();
        double inicioTBF = tbf.getTiempoInicio();
        IDuracion ttr = otroConstructor.obtenerUltimaDuracion();
        double inicioTTR = ttr.getTiempoInicio();
        // The constructor runs until the buffer is used up after the other's stop begins, then
        // waits until the other's current time; e.g. TBF start 0, TTR start 20, buffer 7 and other
        // time 40 give a run of 27 and a delay of 13.
        double valorTBF1 = (inicioTTR + colchonTiempo) - inicioTBF;
        double valorAONP = otroConstructor.obtenerTSActual() - (inicioTBF + valorTBF1);
        desglosarTBF(constructor, valorTBF1, valorAONP);
    }

    public void desglosarTBF(Constructor constructor, double valorTBF1, double valorDDL) {
        IDuracion tbf = constructor.obtenerUltimaDuracion();
        double valorTBF = tbf.getValor();
        constructor.modificarUltimaDuracion(valorTBF - valorTBF1);
        // The level is refreshed after each change because the flows read each constructor's last
        // duration: once the TAtraso is appended, that constructor's flow counts as zero.
        this.actualizarQ();
        TAtraso ddl = new TAtraso();
        ddl.setValor(valorDDL);
        constructor.agregarDuracion(ddl);
        this.actualizarQ();
        // The resumed run keeps the original duration's type and receives the same value left in
        // the shortened one.
        TFuncionamiento tbf2 = new TFuncionamiento(tbf.getTipo());
        tbf2.setValor(valorTBF - valorTBF1);
        constructor.agregarDuracion(tbf2);
    }

    @Override
    public void simularTFuncionamiento() {
        super.simularTFuncionamiento();
        this.actualizarQ();
    }

    private void actualizarQ() {
        Constructor constructorRestrictivo = calcularConstructorRestrictivo();
        double tiempo = constructorRestrictivo.obtenerTSActual() - TSActual;
        double fEntrada = calcularFlujoEntrada();
        double fSalida = calcularFlujoSalida();
        this.colchonTiempo = calcularColchonTiempo();
        double flujo = (fEntrada - fSalida);
        // E.g. with both running (100 in, 120 out) over 5 units, the level drops from 300 to 200;
        // the result is then clamped to the range from 0 to qMaxima.
        qInstantanea += flujo * tiempo;
        if (qInstantanea > qMaxima) {
            qInstantanea = qMaxima;
        } else if (qInstantanea < 0) {
            qInstantanea = 0;
        }
        this.TSActual += tiempo;
    }

    public double calcularFlujoEntrada() {
        double fEntrada = 0;
        IDuracion duracionSAA = SAA.obtenerUltimaDuracion();
        if (duracionSAA instanceof TFuncionamiento) {
            fEntrada = flujoEntrada;
        }
        return fEntrada;
    }

    public double calcularFlujoSalida() {
        double fSalida = 0;
        IDuracion duracionSAB = SAB.obtenerUltimaDuracion();
        if (duracionSAB instanceof TFuncionamiento) {
            fSalida = flujoSalida;
        }
        return fSalida;
    }

    /**
     * Gives the time until the pile fills when inflow exceeds outflow, and otherwise until it
     * empties: SAA alone gives (1000-300)/100 = 7, both running give 300/20 = 15, and equal flows
     * divide by zero, giving infinity or NaN at an empty pile.
     */
    public double calcularColchonTiempo() {
        double fEntrada = calcularFlujoEntrada();
        double fSalida = calcularFlujoSalida();
        if (fEntrada > fSalida) {
            double flujo = (fEntrada - fSalida);
            return (qMaxima - qInstantanea) / flujo;
        } else {
            double flujo = (fSalida - fEntrada);
            return qInstantanea / flujo;
        }
    }
}
