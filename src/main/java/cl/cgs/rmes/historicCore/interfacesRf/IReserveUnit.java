package cl.cgs.rmes.historicCore.interfacesRf;

/**
 * Falla de reserva: el tramo en que un hijo de un nodo redundante queda en reserva porque el nodo
 * ya esta detenido. Al juntarla con fallas reales, la falla real prevalece.
 */
public interface IReserveUnit extends IFailureUnit {
}
