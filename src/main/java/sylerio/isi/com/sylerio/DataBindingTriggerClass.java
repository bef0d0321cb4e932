package sylerio.isi.com.sylerio;

// Class used for triggering app-module data binding generation.
@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
