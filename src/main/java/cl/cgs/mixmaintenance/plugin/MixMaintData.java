package cl.cgs.mixmaintenance.plugin;

/**
 * Dto's para mantener los datos del análisis
 */
public class MixMaintData {

}
