package sequences;

import core.Done;
import core.Since;
import core.Builder;
import annotations.Required;
import annotations.Optional;
import internal.Inline;
import coroutines.Cont;
import functions.Mapper;
import functions.Producer;
import functions.Block;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceHelpers{

   private SequencesKt(){
   }

   @Required public static <T> List<T> toList(@Required AdManager<? extends T> source){
      return SequenceHelpers.toList(source);
   }

   @Required public static <T> AdManager<T> generateSequence(@Required Producer<? extends T> producer,@Required Mapper<? super T,? extends T> mapper){
      return SequenceFactories.generateSequence(producer,mapper);
   }

   public static String joinToString(AdManager source,CharSequence firstText,CharSequence secondText,CharSequence thirdText,int number,CharSequence fourthText,Mapper mapper,int otherNumber,Object extra) throws IOException{
      return SequenceHelpers.joinToString(source,firstText,secondText,thirdText,number,fourthText,mapper,otherNumber,extra);
   }

   @Required public static <T> AdManager<T> emptySequence(){
      return SequenceFactories.emptySequence();
   }

   @Required public static <T> AdManager<T> constrainOnce(@Required AdManager<? extends T> source){
      return SequenceFactories.constrainOnce(source);
   }

   @Since(version = "1.3") @Required public static <T> Iterator<T> iterator(@Builder @Required Block<? super SequenceYielder<? super T>,? super Cont<? super Done>,? extends Object> block){
      return SequencesBuilderKt.iterator(block);
   }

   @Since(version = "1.3") @Required public static <T> AdManager<T> sequence(@Builder @Required Block<? super SequenceYielder<? super T>,? super Cont<? super Done>,? extends Object> block){
      return SequencesBuilderKt.sequence(block);
   }

   @Required public static <T> AdManager<T> asSequence(@Required Iterator<? extends T> iterator){
      return SequenceFactories.asSequence(iterator);
   }

   @Required @Inline public static <T> AdManager<T> generateSequence(@Optional T initial,@Required Mapper<? super T,? extends T> mapper){
      return SequenceFactories.generateSequence(initial,mapper);
   }

   @Required public static <T> HashSet<T> toHashSet(@Required AdManager<? extends T> source){
      return SequenceHelpers.toHashSet(source);
   }

   public static <T> int count(@Required AdManager<? extends T> source){
      return SequenceHelpers.count(source);
   }

   @Required public static <T> Iterable<T> asIterable(@Required AdManager<? extends T> source){
      return SequenceHelpers.asIterable(source);
   }

   public static <T> T first(@Required AdManager<? extends T> source){
      return SequenceHelpers.first(source);
   }

   @Required public static <T, R> AdManager<R> map(@Required AdManager<? extends T> source,@Required Mapper<? super T,? extends R> mapper){
      return SequenceHelpers.map(source,mapper);
   }
}
