// Stand-ins for Health Connect client's service callback stubs (IOnSuccess... Callback.Stub) under renamed names.
package healthservice

abstract class ProtoResultCallbackStub

abstract class ResultCallbackStub

abstract class SetResultCallbackStub

abstract class VoidResultCallbackStub
