/*
 * Static facade that forwards each sequence operation to SequenceHelpers, SequenceFactories or
 * SequencesBuilderKt without changing arguments or results. It offers builders (sequence,
 * iterator, generateSequence, asSequence, emptySequence), wrappers (constrainOnce, asIterable) and
 * terminal operations (toList, toHashSet, count, first, joinToString). It holds no state.
 */
package sequences;

import app.annotation.Since;
import kotlin.BuilderInference;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.internal.InlineOnly;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;
import kotlin.Unit;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceHelpers{

   /**
    * The private constructor blocks instances; all members are static.
    */
   private SequencesKt(){
   }

   @NotNull public static <T> List<T> toList(@NotNull SequenceWrapper<? extends T> source){
      return SequenceHelpers.toList(source);
   }

   @NotNull public static <T> SequenceWrapper<T> generateSequence(@NotNull Function0<? extends T> producer,@NotNull Function1<? super T,? extends T> mapper){
      return SequenceFactories.generateSequence(producer,mapper);
   }

   /**
    * All nine arguments, raw-typed and untyped, are passed through unchanged, and any IOException
    * from the helper propagates to the caller.
    */
   public static String joinToString(SequenceWrapper source,CharSequence firstText,CharSequence secondText,CharSequence thirdText,int number,CharSequence fourthText,Function1 mapper,int otherNumber,Object extra) throws IOException{
      return SequenceHelpers.joinToString(source,firstText,secondText,thirdText,number,fourthText,mapper,otherNumber,extra);
   }

   @NotNull public static <T> SequenceWrapper<T> emptySequence(){
      return SequenceFactories.emptySequence();
   }

   @NotNull public static <T> SequenceWrapper<T> constrainOnce(@NotNull SequenceWrapper<? extends T> source){
      return SequenceFactories.constrainOnce(source);
   }

   /**
    * Returns an iterator driven by the suspending block, which yields elements through the
    * SequenceScope.
    */
   @Since(version = "1.3") @NotNull public static <T> Iterator<T> iterator(@BuilderInference @NotNull Function2<? super SequenceScope<? super T>,? super Continuation<? super Unit>,? extends Object> block){
      return SequencesBuilderKt.iterator(block);
   }

   @Since(version = "1.3") @NotNull public static <T> SequenceWrapper<T> sequence(@BuilderInference @NotNull Function2<? super SequenceScope<? super T>,? super Continuation<? super Unit>,? extends Object> block){
      return SequencesBuilderKt.sequence(block);
   }

   @NotNull public static <T> SequenceWrapper<T> asSequence(@NotNull Iterator<? extends T> iterator){
      return SequenceFactories.asSequence(iterator);
   }

   /**
    * Unlike the Function0 overload, this one starts from a given value rather than a producer.
    */
   @NotNull @InlineOnly public static <T> SequenceWrapper<T> generateSequence(@Nullable T initial,@NotNull Function1<? super T,? extends T> mapper){
      return SequenceFactories.generateSequence(initial,mapper);
   }

   @NotNull public static <T> HashSet<T> toHashSet(@NotNull SequenceWrapper<? extends T> source){
      return SequenceHelpers.toHashSet(source);
   }

   /**
    * Counting is done by the helper; this method adds no bounds or overflow handling.
    */
   public static <T> int count(@NotNull SequenceWrapper<? extends T> source){
      return SequenceHelpers.count(source);
   }

   @NotNull public static <T> Iterable<T> asIterable(@NotNull SequenceWrapper<? extends T> source){
      return SequenceHelpers.asIterable(source);
   }

   /**
    * Whatever the helper does on an empty sequence passes straight through to the caller.
    */
   public static <T> T first(@NotNull SequenceWrapper<? extends T> source){
      return SequenceHelpers.first(source);
   }

   @NotNull public static <T, R> SequenceWrapper<R> map(@NotNull SequenceWrapper<? extends T> source,@NotNull Function1<? super T,? extends R> mapper){
      return SequenceHelpers.map(source,mapper);
   }
}
