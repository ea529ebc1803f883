package cl.sytenix.ishikawa.util;

import cl.sytenix.ishikawa.to.Caracteristicas;

import java.util.List;

/**
 * Clase que se usa de forma auxiliar para revisar y validar datos.
 *
 */
public final class Utilitarios {

  /**
   * Constructor vacío de la clase.
   */
  private Utilitarios() {
   }

  /**
   * Método que permite revisar si los registros no posee
   * espacios vacíos.
   * @param listado parámetros para comprobar los datos.
   * @return respuesta dato booleano comprobado.
   */
  public static boolean comprobarVacios(
			List<Caracteristicas> listado) {
    // Returns true at the first row with any blank or whitespace-only cause; an empty list gives
    // false. A null cause throws.
    boolean respuesta = false;
    for (Caracteristicas fila : listado) {
      if (fila.getAmbito().trim().isEmpty()) {
        respuesta = true;
        break;
      } else if (fila.getCausaDirecta().trim().isEmpty()) {
        respuesta = true;
        break;
      } else if (fila.getCausaRaiz().trim().isEmpty()) {
         respuesta = true;
         break;
      }
    }
    return respuesta;
  }

  /**
   * Método que sirve para conocer si hay campo de la causa directa 
   * esta con espacio vacíos.
   * @param listado Dato que contiene la caracteristicas con la lista
   * @return respuesta
   */
  public static boolean comprobarCausaDirectaVacia(
			List<Caracteristicas> listado) {
    boolean respuesta = false;
    for (Caracteristicas fila : listado) {
	// Whitespace-only values count as empty because of trim.
	if (fila.getCausaDirecta().trim().isEmpty()) {
	    respuesta = true;
		break;
	}
    }
    return respuesta;
  }

  /**
   * Método que sirve para conocer si hay campo de la causa raíz
   * con espacio vacíos.
   * @param listado Dato de la lista
   * @return respuesta
   */
  public static boolean comprobarCausaRaizVacia(
			List<Caracteristicas> listado) {
    boolean respuesta = false;
    for (Caracteristicas fila : listado) {
      if (fila.getCausaRaiz().trim().isEmpty()) {
	respuesta = true;
	break;
      }
    }
    return respuesta;
  }

  /**
   * Método para copiar causa directa a causa raíz.
   * @param listado parámetro de la bse
   */
  public static void copiarCausaDirectaACausaRaiz(
			List<Caracteristicas> listado) {
    for (Caracteristicas fila : listado) {
      // A root cause that is blank or only whitespace is overwritten with the direct cause, even
      // if the direct cause is blank too.
      if (fila.getCausaRaiz().trim().isEmpty()) {
	fila.setCausaRaiz(fila.getCausaDirecta());
      }
    }
  }

  /**
   * Método que permite revisar si los registros poseen registros
   * duplicados.
   * @param listado dato parámetros para comprobar los datos.
   * @return respuesta dato booleano comprobado.
   */
  public static boolean comprobarRepetidos(
			List<Caracteristicas> listado) {
    // Each row is compared with every row including itself, so a count above 1 means a real
    // duplicate; cost grows quadratically with list size.
    boolean respuesta = false;
    for (Caracteristicas fila : listado) {
      int cont = 0;
      for (Caracteristicas fila2 : listado) {
        if (fila2.equals(fila)) {
          cont++;
        }
      }
      if (cont > 1) {
        respuesta = true;
        break;
      }
    }
    return respuesta;
  }

}
