package server;

/** The endpoint table: each group of the stand-in registers the paths it serves. */
class Endpoints {

    static void register(HospitalServer server) {
        AccountEndpoints.register(server);
        ClinicEndpoints.register(server);
        ConsultEndpoints.register(server);
        TemplateEndpoints.register(server);
        ScheduleEndpoints.register(server);
        OrderEndpoints.register(server);
        RecordEndpoints.register(server);
        PatientEndpoints.register(server);
        VisitEndpoints.register(server);
    }
}
