-- 003_mServiceLevel's unit; its figures come from the call-center data source.
use tbb;
insert into TsUnit values ('0800c056-5000-7028-3607-17efcbcfb390', 'TBB.mServiceLevel', '服務水準', null);
