/*
 * Keeps a reference to the shared scanner instance and inherits all other behaviour from
 * ControlViewModel.
 */
package com.teltavo.mesh.switlight.viewmodel

import com.teltavo.mesh.switlight.model.lib_mesh.ScannerRepository
import com.teltavo.mesh.switlight.model.lib_mesh.scannerInstance
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

class MainViewModel : ControlViewModel(){

    private val mScannerRepository: ScannerRepository = scannerInstance

}
