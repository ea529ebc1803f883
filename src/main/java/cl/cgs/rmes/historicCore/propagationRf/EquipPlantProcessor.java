package cl.cgs.rmes.historicCore.propagationRf;

/**
 * Procesador de los equipos de planta en el transformador POS. Un equipo de planta, como un
 * equipo, esta en un solo estado a la vez: en cada tramo queda la falla de mayor prioridad (ver
 * {@link EquipmentProcessor}).
 */
public class EquipPlantProcessor extends EquipmentProcessor {
}
