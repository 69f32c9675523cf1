/*
 * Sets up process-wide state at app start: it applies the saved locale, stores the Application in
 * instance, starts crash reporting, creates an app-scoped ViewModelStore, then gets a
 * MeshViewModel from it and calls init. The top-level lazies hand out that view model and one mesh
 * repository built on the application. Order matters: instance must be set before nrfMeshInstance
 * is first read, and meshViewModelInstance before meshViewModel, or the lateinit read throws.
 */
package com.teltavo.mesh.switlight

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.teltavo.mesh.switlight.model.lib_mesh.BleMeshManager
import com.teltavo.mesh.switlight.model.lib_mesh.NrfMeshRepository
import com.teltavo.mesh.switlight.util.LanguageUtil
import com.teltavo.mesh.switlight.viewmodel.MeshViewModel
import com.tencent.bugly.crashreport.CrashReport

/**
 * Keeps the first value it reads, so reading it before onCreate assigns meshViewModelInstance
 * throws.
 */
val meshViewModel by lazy {
    MyApplication.meshViewModelInstance
}

/**
 * Synchronized, so only one repository is ever built, even when threads race.
 */
val nrfMeshInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NrfMeshRepository(BleMeshManager(MyApplication.instance))
}

class MyApplication : Application(), ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore

    private var mFactory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        super.onCreate()
        LanguageUtil.setLocale(this, LanguageUtil.getLanguageType(this))
        instance = this

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)

        // Must exist before the provider below is used, since the provider reads
        // getViewModelStore.
        mAppViewModelStore = ViewModelStore()

        meshViewModelInstance = getAppViewModelProvider().get(MeshViewModel::class.java)

        meshViewModel.init()
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    /**
     * The factory is built once and then reused for every provider.
     */
    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory!!
    }

    companion object {
        lateinit var instance: MyApplication
            private set
        lateinit var meshViewModelInstance: MeshViewModel
    }
}
