package com.solrolia.bsi;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
	//tiempo del ultimo evento para evitar dobles lecturas del KeyDown
	 private long lastBackEventTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    	Bundle extras = getIntent().getExtras(); 
		
		if(extras !=null){
			
			// With cdvStartInBackground set, the task moves behind other apps; the page below
			// still loads.
			if(extras.getBoolean("cdvStartInBackground",false))
		      {
		        moveTaskToBack(true);
		       
		       
		      }

			
		}

        loadUrl(launchUrl);
    }
    
    @Override
    //Botón de back de cordova
    //Si estoy en la vista de searchView o mySessions paso a la home.
    //Si estoy en la home salgo de la app.
    //Sino Hago goback del controlador .
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	
    	String javascriptParaHacerBack="javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else   { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else     { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); }     }}";
        
      	//Evita procesar dos veces seguidas el evento de back.
      	  boolean hagoBack = false;
    	
      	//Leo el botón back
          if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)  )
          {
        	  // Si ha pasado más de 400 ms. entre eventos entonces no es un evento doble
              if (event.getEventTime() - lastBackEventTime > 400)
              {
                  // Actualiza lastBackEventTime pues no es un evento doble
                  lastBackEventTime = event.getEventTime();
                  // Only accepted presses update the time: presses at 1000, 1300 and 1500 ms
                  // accept 1000 and 1500.
                  hagoBack = true;
                 
              }
          	
          	
          	
          	if(hagoBack){  		
          		// Runs in the web view: search or sessions views show toolbar item 0, home exits,
          		// others go back.
          		super.loadUrl(javascriptParaHacerBack);
          	}
          	
        	
          	// Consumed even when dropped, so default back handling never sees a first press;
          	// held-key repeats reach super.
          	return true;
          }
      	return super.onKeyDown(keyCode, event);
    }
    
    
   
}
