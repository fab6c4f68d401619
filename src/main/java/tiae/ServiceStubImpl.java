/*
 * Each method calls the service afresh, with no caching or change to the value, so every binder
 * query sees the service's current answer. The service is fixed at construction.
 */
package tiae;

/**
 * The binder {@link AttestationService} hands out. The service and the interface declare the same
 * four queries in the same order under other letters (the boolean first in both), so each query is
 * answered by the service native at the same place: b by d, c by a, d by b, a by c.
 */
class ServiceStubImpl extends AttestationStub {

    private final AttestationService service;

    ServiceStubImpl(AttestationService service) {
        this.service = service;
    }

    @Override
    public boolean b() {
        return service.d();
    }

    @Override
    public int c() {
        return service.a();
    }

    @Override
    public int d() {
        return service.b();
    }

    @Override
    public int a() {
        return service.c();
    }
}
