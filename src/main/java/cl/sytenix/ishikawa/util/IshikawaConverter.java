package cl.sytenix.ishikawa.util;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase convierte la lista de características a  
 * un árbol y viceversa.
 *
 */
public final class IshikawaConverter {

  /**
   * Clase sin instancia.
   */
  private IshikawaConverter() {
  }
  
  /**
   * Utilizado para usar con el objeto nodo.
   * @param listado Lista de características 
   * @param titulo Titulo al usuario, del diagrama.
   * @return IshikawaNodo objeto que sera el árbol simplificado.
   */
  public static IshikawaNodo caracteristicasToNodo(
			List<Caracteristicas> listado, String titulo) {
    // Builds a tree of levels 0 (title), 1 (ambito), 2 (direct cause), 3 (root cause) and 4 (one
    // empty action per row), merging rows that share a prefix.
    IshikawaNodo respuesta = new IshikawaNodo();
    respuesta.setDescripcion(titulo); 
    respuesta.setNivel(0);
    boolean encontrado = false;
    for (Caracteristicas caracteristica : listado) {
      // Reset for each row; it ends true only when some existing ambito node takes the row.
      encontrado = false;
      for (IshikawaNodo causa1 : respuesta.getListaDeNodosHijos()) {
        if (causa1.getDescripcion().equals(caracteristica.getAmbito())) {
          for (IshikawaNodo causa2 : causa1.getListaDeNodosHijos()) {
            if (causa2.getDescripcion().equals(caracteristica.getCausaDirecta())) {
              for (IshikawaNodo causa3 : causa2.getListaDeNodosHijos()) {
                if (causa3.getDescripcion().equals(caracteristica.getCausaRaiz())) {
                  IshikawaNodo accion = new IshikawaNodo();
                  accion.setNivel(4);
                  causa3.getListaDeNodosHijos().add(accion);
                  // On an exact three-level match, the row's table model replaces the one on the
                  // ambito node, so the last duplicate wins.
                  causa1.setTableModel(caracteristica.getTableLosPorQue());
                  causa3.setTableModel(caracteristica.getTableLosPorQue());
                  encontrado = true;
                  break;
                }
              }
              // This runs inside the direct-cause loop after scanning the root causes, so a new
              // root cause is added under the first matching direct cause.
              if (!encontrado) {
                IshikawaNodo accion = new IshikawaNodo();
                accion.setNivel(4);
                IshikawaNodo causa3 = new IshikawaNodo();
                causa3.setDescripcion(caracteristica.getCausaRaiz());
                causa3.getListaDeNodosHijos().add(accion);
                causa3.setNivel(3);
                causa3.setTableModel(caracteristica.getTableLosPorQue());
                causa2.getListaDeNodosHijos().add(causa3);
                encontrado = true;
                break;
              }
            }
          }
          // The ambito exists but no direct cause matched, so a new direct cause branch with its
          // root cause is added. Both new nodes get the row's table model.
          if (!encontrado) {
            IshikawaNodo accion = new IshikawaNodo();
            accion.setNivel(4);

            IshikawaNodo causa3 = new IshikawaNodo();
            causa3.setDescripcion(caracteristica.getCausaRaiz());
            causa3.getListaDeNodosHijos().add(accion);
            causa3.setNivel(3);

            IshikawaNodo causa2 = new IshikawaNodo();
            causa2.setDescripcion(caracteristica.getCausaDirecta());
            causa2.getListaDeNodosHijos().add(causa3);
            causa2.setNivel(2);
            causa2.setTableModel(caracteristica.getTableLosPorQue());
            causa3.setTableModel(caracteristica.getTableLosPorQue());

            causa1.getListaDeNodosHijos().add(causa2);
            encontrado = true;
            break;
          }
        }
      }
      // Rows whose ambito was not found get a new full branch; the helper does nothing when
      // encontrado is true.
      creacionNodoCompleto(respuesta, encontrado, caracteristica);
    }
    return respuesta;
  }
/**
 * método que permite genera el nodo completo.
 * @param respuesta Nodo raíz al que se agrega la rama.
 * @param encontrado Indicador que permite saber el estado de la consulta.
 * @param caracteristica Característica a agregar.
 */
  private static void creacionNodoCompleto(
				IshikawaNodo respuesta,
				boolean encontrado, Caracteristicas caracteristica) {
    if (!encontrado) {
      IshikawaNodo accion = new IshikawaNodo();
      accion.setNivel(4);
      IshikawaNodo causa3 = new IshikawaNodo();
      causa3.setDescripcion(caracteristica.getCausaRaiz());
      causa3.getListaDeNodosHijos().add(accion);
      causa3.setNivel(3);
      IshikawaNodo causa2 = new IshikawaNodo();
      causa2.setDescripcion(caracteristica.getCausaDirecta());
      causa2.getListaDeNodosHijos().add(causa3);
      causa2.setNivel(2);
      IshikawaNodo causa1 = new IshikawaNodo();
      causa1.setDescripcion(caracteristica.getAmbito());
      causa1.getListaDeNodosHijos().add(causa2);
      causa1.setNivel(1);
      // All three new levels share the row's table model object.
      causa1.setTableModel(caracteristica.getTableLosPorQue());
      causa2.setTableModel(caracteristica.getTableLosPorQue());
      causa3.setTableModel(caracteristica.getTableLosPorQue());
      respuesta.getListaDeNodosHijos().add(causa1);
    }
  }
  /** método que permite convertir nodo a características o lista.
   * @param arbol Convierte el árbol a caracterísricas.
   * @return La lista de características.
   */
  public static List<Caracteristicas> nodoToCaracteristicas(IshikawaNodo arbol) {
    // Emits one row per level-4 node, so an exact duplicate merged earlier comes back as a
    // repeated row; a root cause with no actions produces no rows.
    List<Caracteristicas> respuesta = new ArrayList<Caracteristicas>();
    if (arbol.getListaDeNodosHijos().size() > 0) {
      for (IshikawaNodo causa1 : arbol.getListaDeNodosHijos()) {
        for (IshikawaNodo causa2 : causa1.getListaDeNodosHijos()) {
          for (IshikawaNodo causa3 : causa2.getListaDeNodosHijos()) {
            for (IshikawaNodo accion : causa3.getListaDeNodosHijos()) {
              Caracteristicas nuevo = new Caracteristicas();
              nuevo.setAmbito(causa1.getDescripcion());
              nuevo.setCausaDirecta(causa2.getDescripcion());
              nuevo.setCausaRaiz(causa3.getDescripcion());
              // The root cause node's table model is carried back; the ambito node's model is
              // used when the root cause has none.
              nuevo.setTableModel(causa3.getTableModel() != null
                  ? causa3.getTableModel() : causa1.getTableModel());
              respuesta.add(nuevo);
            }
          }
        }
      }
    }
    return respuesta;
  }
}
