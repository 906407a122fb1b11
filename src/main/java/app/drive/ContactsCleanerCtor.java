/*
 * Adapts the ContactsCleaner(Context) constructor to a one-argument Kotlin function so
 * SingletonHolder can build a ContactsCleaner from a Context.
 */
package app.drive;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference used by the singleton holder.
public final class ContactsCleanerCtor extends FunctionReferenceImpl implements Function1 {
   public static final ContactsCleanerCtor INSTANCE = new ContactsCleanerCtor();

   public ContactsCleanerCtor() {
      super(1, ContactsCleaner.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      // Any argument that is not a Context fails this cast.
      Context p0 = (Context) value;
      return new ContactsCleaner(p0);
   }
}
