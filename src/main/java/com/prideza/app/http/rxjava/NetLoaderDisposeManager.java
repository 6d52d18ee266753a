/*
 * Process-wide registry that maps a caller-chosen tag to a request's Disposable so requests can be
 * cancelled by tag. get() creates the single instance lazily. add stores an entry, and cancel
 * disposes and forgets one, while cancelAll applies cancel to every tag; remove and removeAll
 * forget entries without disposing them.
 */
package com.prideza.app.http.rxjava;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class NetLoaderDisposeManager {
   /**
    * volatile is required for the double-checked locking in get(), so another thread never sees a
    * partly constructed instance.
    */
   private static volatile  NetLoaderDisposeManager sInstance=null;
   private ArrayMap<Object, Disposable> maps;


   public  static NetLoaderDisposeManager get(){

        if (sInstance == null) {
            synchronized (NetLoaderDisposeManager.class) {
                if (sInstance==null){
                    sInstance=new NetLoaderDisposeManager();
                }
            }
        }

        return sInstance;
    }


    private NetLoaderDisposeManager(){

        maps=new ArrayMap<>();
    }


    public void add(Object tag,Disposable disposable){

        // Adding the same tag again replaces the stored Disposable without disposing the old one.
        maps.put(tag,disposable);
    }

    public void remove(Object tag){

        if(maps.isEmpty()){
            return;
        }

        maps.remove(tag);
    }

    public void removeAll(){

        if(maps.isEmpty()){
            return;
        }

        maps.clear();
    }

    public void cancel(Object tag){

        if(maps.isEmpty()){
            return;
        }

        if(maps.get(tag)==null){
            return;
        }

        // An entry whose Disposable is already disposed stays in the map; only remove() or
        // removeAll() drops it.
        if (!maps.get(tag).isDisposed()){
            maps.get(tag).dispose();
            maps.remove(tag);
        }

    }



    public void cancelAll(){

        if(maps.isEmpty()){
            return;
        }

        // iterate over a copy, cancel() removes entries from the map
        for (Object key : new ArrayList<>(maps.keySet())) {

           cancel(key);
        }
    }





}
