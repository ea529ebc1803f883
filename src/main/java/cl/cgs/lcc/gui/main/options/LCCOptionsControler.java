/*
 * Callbacks an options screen uses to propagate, save and close.
 */
package cl.cgs.lcc.gui.main.options;

 public interface LCCOptionsControler  {
     
     void propagate();
     void onSave();
     void onClose();
 }
