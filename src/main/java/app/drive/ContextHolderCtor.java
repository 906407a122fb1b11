/*
 * Adapts the ContextHolder(Context) constructor to a one-argument Kotlin function so
 * SingletonHolder can build a ContextHolder from a Context.
 */
package app.drive;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference used by the singleton holder.
public final class ContextHolderCtor extends FunctionReferenceImpl implements Function1 {
   public static final ContextHolderCtor INSTANCE = new ContextHolderCtor();

   public ContextHolderCtor() {
      super(1, ContextHolder.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      // Any argument that is not a Context fails this cast.
      Context p0 = (Context) value;
      return new ContextHolder(p0);
   }
}
