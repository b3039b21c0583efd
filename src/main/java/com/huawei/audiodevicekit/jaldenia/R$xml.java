/*
 * Holds the single int id of the file_paths XML resource.
 */
package com.huawei.audiodevicekit.jaldenia;

public final class R$xml {
   public static final int file_paths = 2132017153;

   private R$xml() {
   }
}
