/*
 * Rewrites the code pending on a reader: a reader that is an af is handed to its o(), while for
 * any other reader the peeked codes 13, 12 and 14 become 9, 8 and 10, and every other code throws
 * IllegalStateException.
 */
package com.a.a.d;

import com.a.a.b.a.af;
import com.a.a.b.ar;

final class ab
      extends ar
{
   /**
    * Trata el nombre pendiente del lector como un valor;
    * falla si lo siguiente no es un nombre.
    */
   @Override
   public final void a( aa tokenReader )
   {
      if( tokenReader instanceof af )
      {
         ( ( af ) tokenReader ).o();
      } else
      {
         // Field i is used as is unless it is 0, in which case aa.access$3100 supplies the code;
         // that result is not written back here.
         final int peeked = getPeeked( tokenReader );
         if( peeked == 13 )
         {
            setPeeked( tokenReader, 9 );
         } else if( peeked == 12 )
         {
            setPeeked( tokenReader, 8 );
         } else
         {
            if( 14 == peeked )
            {
               setPeeked( tokenReader, 10 );
            } else
            {
               throw new IllegalStateException( "Expected a name but was " + tokenReader.f() + "  at line "
                  + getLine( tokenReader ) + " column " + tokenReader.t() );
            }
         }
      }
   }


   private void setPeeked( final aa tokenReader, final int n )
   {
      tokenReader.i = n;
   }


   private int getPeeked( final aa tokenReader )
   {
      return tokenReader.i == 0 ? aa.access$3100( tokenReader ) : tokenReader.i;
   }


   private int getLine( final aa tokenReader )
   {
      return aa.access$3200( tokenReader );
   }
}
